/*
 * Shows the cheat list for the second tab. It uses the same names and cell phone codes as the PC
 * screen plus the ps_console_codes array, all matched by index. The fragment inflates its layout,
 * gives the three arrays to the nested adapter and loads a banner ad. The adapter inflates one
 * shared row layout per position and fills its three text views.
 */
package cabbage.cheats.cheatsforgta

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class PSCCchetasFragment : Fragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Rows are counted from cheatNames, so the cell phone and console arrays must each hold at
        // least that many entries, or getView throws.
        var cheatNames: Array<String> = resources.getStringArray(R.array.cheat_names)
        var cellPhoneCodes: Array<String> = resources.getStringArray(R.array.cell_phone_codes)
        var psConsoleCheatCodes: Array<String> = resources.getStringArray(R.array.ps_console_codes)

        val view = inflater.inflate(R.layout.fragment_psccchetas, container, false)
        val listView = view.findViewById(R.id.pscheatslist) as ListView
        // requireContext throws if the fragment is detached; onCreateView only runs while it is
        // attached.
        listView.adapter = PSCheatsAdapter(requireContext(), cheatNames, cellPhoneCodes, psConsoleCheatCodes)

        // Looks up adView_2, the ad view id in this fragment's layout.
        mAdView = view.findViewById(R.id.adView_2)
        // A fresh default request is built each time the view is created, so a recreated view
        // loads a new ad.
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        return view
    }

    /**
     * Row count and item come from cheatNames; the two code arrays are indexed by the same
     * position.
     */
    class PSCheatsAdapter (context: Context, val cheatNames: Array<String>, val cellPhoneCodes: Array<String>, val consoleCommands: Array<String>) : BaseAdapter(){

        private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val context: Context? = context

        override fun getCount(): Int {
            return cheatNames.size
        }

        override fun getItem(position: Int): Any {
            // Returns only the name; the codes for that row are read from the array properties.
            return cheatNames[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            // Inflates a new row on each call; parent supplies layout params only, because attach
            // is false.
            val rowView = inflater.inflate(R.layout.cheatslistview, parent, false)
            val cheatNameTextView = rowView.findViewById(R.id.cheatNameTextView) as TextView
            val cellPhoneCode = rowView.findViewById(R.id.cellphonecodes) as TextView
            val pcConsole = rowView.findViewById(R.id.pcconsolecommand) as TextView

            // The console code goes into the pcconsolecommand view because both screens use the
            // same cheatslistview row layout.
            pcConsole.text = consoleCommands[position]

//        Set the data
            cheatNameTextView.text = cheatNames[position]
            cellPhoneCode.text = cellPhoneCodes[position]

            // Joins position, phone code and name with no separators; position 0 logs "0" followed
            // directly by the two strings.
            Log.d("MPos:","$position${cellPhoneCode.text}${cheatNameTextView.text}")
            return rowView
        }
    }

    /**
     * Callback for communicating an interaction in this fragment
     * to its host.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment with an empty arguments bundle; the
         * parameters are not stored.
         *
         * @return A new instance of fragment PSCCchetasFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                PSCCchetasFragment().apply {
                    // onCreate then finds a non-null arguments bundle that holds no entries.
                    arguments = Bundle().apply {
                    }
                }
    }
}
