/*
 * Shows the PC cheat list: each row pairs a cheat name with its cell phone code and PC console
 * code, taken from three string-array resources matched by index. onCreateView inflates the
 * layout, hands the arrays to the nested adapter and requests a banner ad. The adapter builds one
 * row view per position from the cheatslistview row layout.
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

/**
 * Bundle keys under which newInstance stores its two strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PCCheatsFragment : Fragment() {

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
        // The three arrays are matched by position and the row count comes from cheatNames. The
        // other two arrays must be at least as long, or getView throws for the extra rows.
        var cheatNames: Array<String> = resources.getStringArray(R.array.cheat_names)
        var cellPhoneCodes: Array<String> = resources.getStringArray(R.array.cell_phone_codes)
        var pcConsoleCheatCodes: Array<String> = resources.getStringArray(R.array.pc_cheat_codes)

        val view = inflater.inflate(R.layout.fragment_pccheats, container, false)
        val listView = view.findViewById(R.id.pccheatslist) as ListView
        // requireContext throws if the fragment is detached; onCreateView only runs while it is
        // attached.
        listView.adapter = PCCheatsAdapter(requireContext(), cheatNames, cellPhoneCodes, pcConsoleCheatCodes)

        mAdView = view.findViewById(R.id.adView)
        // A fresh default request is built each time the view is created, so a recreated view
        // loads a new ad.
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        return view
    }

    /**
     * Holds the arrays it is given, and getCount bounds every position by cheatNames.
     */
    class PCCheatsAdapter (context: Context, val cheatNames: Array<String>, val cellPhoneCodes: Array<String>, val consoleCommands: Array<String>) : BaseAdapter(){

        private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val context: Context? = context

        override fun getCount(): Int {
            return cheatNames.size
        }

        /**
         * Returns only the name; the codes for that row are read from the array properties.
         */
        override fun getItem(position: Int): Any {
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

            pcConsole.text = consoleCommands[position]

//        Set the data
            cheatNameTextView.text = cheatNames[position]
            cellPhoneCode.text = cellPhoneCodes[position]

            // Joins position, phone code and name with no separators; position 3 logs "3" followed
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
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PCCheatsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                PCCheatsFragment().apply {
                    // For example, newInstance("a", "b") yields arguments with param1 set to "a"
                    // and param2 set to "b".
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
