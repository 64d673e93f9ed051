package cabbage.cheats.cheatsforgta
