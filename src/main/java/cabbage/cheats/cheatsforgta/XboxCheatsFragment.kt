/*
 * Shows a list of cheats, each row giving a cheat name, a cell phone code and a console command,
 * under a banner ad. onCreateView reads three parallel string arrays from resources and hands them
 * to XBoxCheatsAdapter, which builds one row per entry in the name array. Index i in every array
 * describes the same cheat, so the code and command arrays must hold at least as many entries as
 * the name array.
 */
package cabbage.cheats.cheatsforgta

import android.annotation.SuppressLint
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

import kotlin.jvm.JvmStatic

/**
 * Bundle keys that newInstance uses to store its two strings in the fragment's arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [XboxCheatsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class XboxCheatsFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdView: AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_xboxcheats, container, false)
        // The three arrays are matched by position: entry 2 of each belongs to the third cheat.
        val cheatNames: Array<String> = resources.getStringArray(R.array.cheat_names)
        val cellPhoneCodes: Array<String> = resources.getStringArray(R.array.cell_phone_codes)
        val consoleCommands: Array<String> = resources.getStringArray(R.array.xbox_console_codes)
        val listView: ListView = view.findViewById<ListView>(R.id.xboxcheatslist)
        // requireContext throws IllegalStateException if the fragment is not attached, which it is
        // while its view is being created.
        listView.adapter = XBoxCheatsAdapter(requireContext(),cheatNames,cellPhoneCodes,consoleCommands)
        mAdView = view.findViewById(R.id.adView_3)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment XboxCheatsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            XboxCheatsFragment().apply {
                // Both strings end up in the arguments Bundle under ARG_PARAM1 and ARG_PARAM2
                // before the fragment is returned.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Exposes the name array as the list's data and binds the matching entries of the other two
     * arrays into each row.
     */
    class XBoxCheatsAdapter(context:Context, cheatNames : Array<String>, cellPhoneCodes:Array<String>, consoleCommands:Array<String>): BaseAdapter(){
        val context: Context?
        val cheatNames:Array<String>
        val cellPhoneCodes:Array<String>
        val consoleCommands:Array<String>
        private val inflater: LayoutInflater
        init {
            this.context = context
            this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            this.cheatNames = cheatNames
            this.cellPhoneCodes = cellPhoneCodes
            this.consoleCommands = consoleCommands
        }
        /**
         * The row count comes from the name array alone. If the name array has 10 entries and the
         * command array has 9, getView for position 9 throws ArrayIndexOutOfBoundsException.
         */
        override fun getCount(): Int {
            return cheatNames.size
        }
        override fun getItem(position: Int): Any {
            return cheatNames[position]
        }

        /**
         * Every row reports the same id of 0, so ids cannot tell rows apart.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row layout is inflated for each call and filled from the three arrays at the
            // given position.
            val view = inflater.inflate(R.layout.cheatslistview, parent, false)
            val cheatNameTextView = view.findViewById<TextView>(R.id.cheatNameTextView)
            val cellphonecodes = view.findViewById<TextView>(R.id.cellphonecodes)
            val pccommand = view.findViewById<TextView>(R.id.pcconsolecommand)
            pccommand.text = this.consoleCommands[position]
            cheatNameTextView.text = this.cheatNames[position]
            cellphonecodes.text = this.cellPhoneCodes[position]
            // For position 3, the message is "3" followed directly by the cell phone code and then
            // the cheat name, with no separators.
            Log.d("MPos:","$position${cellphonecodes.text}${cheatNameTextView.text}")
            return view
        }

        }
    /**
     * Callback contract with a single method that receives a Uri.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
