/*
 * Shows either a list of saved bookmarks read from an SQLite table or one of many fixed chapter
 * screens, depending on a string argument. newInstance stores that argument in the fragment's
 * arguments, onCreate copies it into mParam1, and onCreateView branches on it to inflate a layout
 * and set the activity title. Every inflated view then gets the font size and colours held in
 * Constant. In bookmark mode, a tap asks MainActivity to open the chapter stored in that row, and
 * a long press opens a confirm dialog. The dialog's OK button deletes the row at the remembered
 * position and reloads the list through requery, which swaps in a new cursor.
 */
package com.garlara.tgrimmsstory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One class serves three roles: the screen fragment, the list's tap and long-press listener, and
 * the delete dialog's button listener. The callbacks share the fields below rather than passing
 * state to each other.
 */
public class FragChapter extends Fragment implements AdapterView.OnItemClickListener,
        ListView.OnItemLongClickListener, DialogInterface.OnClickListener {

    /**
     * Bundle key under which newInstance stores the screen code and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Reopened for each bookmark operation and closed right after it, so between calls this
     * reference may point to a closed database.
     */
    SQLiteDatabase db;
    /**
     * Cursor that currently backs the bookmark list; requery replaces it after each delete, and
     * onDestroyView closes whichever one is current.
     */
    Cursor cur;
    /**
     * Column names bound in order to txvChapter and txvDesc in each list row; FROM[0] is also the
     * column read when a row is tapped.
     */
    String[] FROM = {"chapter", "desc"};
    /**
     * Set only in bookmark mode, so requery and the delete path rely on onCreateView having taken
     * that branch.
     */
    SimpleCursorAdapter adapter;
    ListView lv;
    /**
     * Screen code that selects the layout: either "BookMarks" or a four-digit chapter code such as
     * "0105".
     */
    private String mParam1;
    /**
     * Chapter value of the last tapped bookmark row, handed on to MainActivity.
     */
    String mChapter = "";
    /**
     * The dialog's onClick receives only a button id, so the long-pressed row position is kept
     * here until OK is pressed.
     */
    int mItemPosition;

    /**
     * Container views whose background is set from Constant.BgColor; they are looked up again in
     * every inflated layout.
     */
    LinearLayout mLayout0, mLayout1, mLayout2;
    /**
     * Main text view whose size and colours are applied in setUpFontAndBgColor.
     */
    TextView txt1;

    /**
     * The framework re-creates fragments through this public no-argument constructor, so the
     * screen code has to come from the arguments set by newInstance.
     */
    public FragChapter() {
    }

    /**
     * Puts the screen code in the argument Bundle, which the framework keeps and restores when it
     * re-creates the fragment.
     */
    public static FragChapter newInstance(String param1) {
        FragChapter fragment = new FragChapter();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If no arguments were set, mParam1 stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super must run first, as Fragment requires.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Picks a layout and title from mParam1, wires up the bookmark list when needed, and then
     * styles the result. The same view is returned for every branch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every branch below assigns a view, so this null is never returned.
        View view = null;

        // equals is called on mParam1, so the fragment must have been given its argument, as
        // newInstance does.
        if (mParam1.equals("BookMarks")) {
            view = inflater.inflate(R.layout.frag_bookmark, container, false);
            // Sets the host activity's title to match the screen shown.
            getActivity().setTitle(R.string.my_bookmarks);

            // Opens the app's own private database file and creates it if it does not exist.
            db = getActivity().openOrCreateDatabase(Constant.DBname, getActivity().MODE_PRIVATE, null);
            // The same query, with the same ordering by Constant.Columns[0], is repeated in
            // deleteBookMark and requery. This keeps a list position pointing at the same row in
            // each cursor.
            cur = db.rawQuery("Select * from " + Constant.TableName + " order by " + Constant.Columns[0], null);

            // SimpleCursorAdapter needs an "_id" column in the cursor. Flag 0 registers no content
            // observer, so the list changes only when requery hands the adapter a new cursor.
            adapter = new SimpleCursorAdapter(getContext(), R.layout.book_mark_item,
                    cur, FROM, new int[]{R.id.txvChapter, R.id.txvDesc}, 0);

            // The frag_bookmark layout must contain a ListView with id lv.
            lv = view.findViewById(R.id.lv);
            lv.setAdapter(adapter);
            // This fragment handles both taps and long presses on the list.
            lv.setOnItemClickListener(this);
            lv.setOnItemLongClickListener(this);

            // The delete path later reopens its own connection instead of reusing this one.
            db.close();

        } else if (mParam1.equals("0101")) {
            // Each chapter code maps to a layout and title string with the same suffix. For
            // example, "0105" inflates frag_chapter0105 and sets the title chapter0105. The shown
            // codes run 0101 to 0199 and 0201 to 0221.
            view = inflater.inflate(R.layout.frag_chapter0101, container, false);
            getActivity().setTitle(R.string.chapter0101);
        } else if (mParam1.equals("0102")) {
            view = inflater.inflate(R.layout.frag_chapter0102, container, false);
            getActivity().setTitle(R.string.chapter0102);
        } else if (mParam1.equals("0103")) {
            view = inflater.inflate(R.layout.frag_chapter0103, container, false);
            getActivity().setTitle(R.string.chapter0103);
        } else if (mParam1.equals("0104")) {
            view = inflater.inflate(R.layout.frag_chapter0104, container, false);
            getActivity().setTitle(R.string.chapter0104);
        } else if (mParam1.equals("0105")) {
            view = inflater.inflate(R.layout.frag_chapter0105, container, false);
            getActivity().setTitle(R.string.chapter0105);
        } else if (mParam1.equals("0106")) {
            view = inflater.inflate(R.layout.frag_chapter0106, container, false);
            getActivity().setTitle(R.string.chapter0106);
        } else if (mParam1.equals("0107")) {
            view = inflater.inflate(R.layout.frag_chapter0107, container, false);
            getActivity().setTitle(R.string.chapter0107);
        } else if (mParam1.equals("0108")) {
            view = inflater.inflate(R.layout.frag_chapter0108, container, false);
            getActivity().setTitle(R.string.chapter0108);
        } else if (mParam1.equals("0109")) {
            view = inflater.inflate(R.layout.frag_chapter0109, container, false);
            getActivity().setTitle(R.string.chapter0109);
        } else if (mParam1.equals("0110")) {
            view = inflater.inflate(R.layout.frag_chapter0110, container, false);
            getActivity().setTitle(R.string.chapter0110);
        } else if (mParam1.equals("0111")) {
            view = inflater.inflate(R.layout.frag_chapter0111, container, false);
            getActivity().setTitle(R.string.chapter0111);
        } else if (mParam1.equals("0112")) {
            view = inflater.inflate(R.layout.frag_chapter0112, container, false);
            getActivity().setTitle(R.string.chapter0112);
        } else if (mParam1.equals("0113")) {
            view = inflater.inflate(R.layout.frag_chapter0113, container, false);
            getActivity().setTitle(R.string.chapter0113);
        } else if (mParam1.equals("0114")) {
            view = inflater.inflate(R.layout.frag_chapter0114, container, false);
            getActivity().setTitle(R.string.chapter0114);
        } else if (mParam1.equals("0115")) {
            view = inflater.inflate(R.layout.frag_chapter0115, container, false);
            getActivity().setTitle(R.string.chapter0115);
        } else if (mParam1.equals("0116")) {
            view = inflater.inflate(R.layout.frag_chapter0116, container, false);
            getActivity().setTitle(R.string.chapter0116);
        } else if (mParam1.equals("0117")) {
            view = inflater.inflate(R.layout.frag_chapter0117, container, false);
            getActivity().setTitle(R.string.chapter0117);
        } else if (mParam1.equals("0118")) {
            view = inflater.inflate(R.layout.frag_chapter0118, container, false);
            getActivity().setTitle(R.string.chapter0118);
        } else if (mParam1.equals("0119")) {
            view = inflater.inflate(R.layout.frag_chapter0119, container, false);
            getActivity().setTitle(R.string.chapter0119);
        } else if (mParam1.equals("0120")) {
            view = inflater.inflate(R.layout.frag_chapter0120, container, false);
            getActivity().setTitle(R.string.chapter0120);
        } else if (mParam1.equals("0121")) {
            view = inflater.inflate(R.layout.frag_chapter0121, container, false);
            getActivity().setTitle(R.string.chapter0121);
        } else if (mParam1.equals("0122")) {
            view = inflater.inflate(R.layout.frag_chapter0122, container, false);
            getActivity().setTitle(R.string.chapter0122);
        } else if (mParam1.equals("0123")) {
            view = inflater.inflate(R.layout.frag_chapter0123, container, false);
            getActivity().setTitle(R.string.chapter0123);
        } else if (mParam1.equals("0124")) {
            view = inflater.inflate(R.layout.frag_chapter0124, container, false);
            getActivity().setTitle(R.string.chapter0124);
        } else if (mParam1.equals("0125")) {
            view = inflater.inflate(R.layout.frag_chapter0125, container, false);
            getActivity().setTitle(R.string.chapter0125);
        } else if (mParam1.equals("0126")) {
            view = inflater.inflate(R.layout.frag_chapter0126, container, false);
            getActivity().setTitle(R.string.chapter0126);
        } else if (mParam1.equals("0127")) {
            view = inflater.inflate(R.layout.frag_chapter0127, container, false);
            getActivity().setTitle(R.string.chapter0127);
        } else if (mParam1.equals("0128")) {
            view = inflater.inflate(R.layout.frag_chapter0128, container, false);
            getActivity().setTitle(R.string.chapter0128);
        } else if (mParam1.equals("0129")) {
            view = inflater.inflate(R.layout.frag_chapter0129, container, false);
            getActivity().setTitle(R.string.chapter0129);
        } else if (mParam1.equals("0130")) {
            view = inflater.inflate(R.layout.frag_chapter0130, container, false);
            getActivity().setTitle(R.string.chapter0130);
        } else if (mParam1.equals("0131")) {
            view = inflater.inflate(R.layout.frag_chapter0131, container, false);
            getActivity().setTitle(R.string.chapter0131);
        } else if (mParam1.equals("0132")) {
            view = inflater.inflate(R.layout.frag_chapter0132, container, false);
            getActivity().setTitle(R.string.chapter0132);
        } else if (mParam1.equals("0133")) {
            view = inflater.inflate(R.layout.frag_chapter0133, container, false);
            getActivity().setTitle(R.string.chapter0133);
        } else if (mParam1.equals("0134")) {
            view = inflater.inflate(R.layout.frag_chapter0134, container, false);
            getActivity().setTitle(R.string.chapter0134);
        } else if (mParam1.equals("0135")) {
            view = inflater.inflate(R.layout.frag_chapter0135, container, false);
            getActivity().setTitle(R.string.chapter0135);
        } else if (mParam1.equals("0136")) {
            view = inflater.inflate(R.layout.frag_chapter0136, container, false);
            getActivity().setTitle(R.string.chapter0136);
        } else if (mParam1.equals("0137")) {
            view = inflater.inflate(R.layout.frag_chapter0137, container, false);
            getActivity().setTitle(R.string.chapter0137);
        } else if (mParam1.equals("0138")) {
            view = inflater.inflate(R.layout.frag_chapter0138, container, false);
            getActivity().setTitle(R.string.chapter0138);
        } else if (mParam1.equals("0139")) {
            view = inflater.inflate(R.layout.frag_chapter0139, container, false);
            getActivity().setTitle(R.string.chapter0139);
        } else if (mParam1.equals("0140")) {
            view = inflater.inflate(R.layout.frag_chapter0140, container, false);
            getActivity().setTitle(R.string.chapter0140);
        } else if (mParam1.equals("0141")) {
            view = inflater.inflate(R.layout.frag_chapter0141, container, false);
            getActivity().setTitle(R.string.chapter0141);
        } else if (mParam1.equals("0142")) {
            view = inflater.inflate(R.layout.frag_chapter0142, container, false);
            getActivity().setTitle(R.string.chapter0142);
        } else if (mParam1.equals("0143")) {
            view = inflater.inflate(R.layout.frag_chapter0143, container, false);
            getActivity().setTitle(R.string.chapter0143);
        } else if (mParam1.equals("0144")) {
            view = inflater.inflate(R.layout.frag_chapter0144, container, false);
            getActivity().setTitle(R.string.chapter0144);
        } else if (mParam1.equals("0145")) {
            view = inflater.inflate(R.layout.frag_chapter0145, container, false);
            getActivity().setTitle(R.string.chapter0145);
        } else if (mParam1.equals("0146")) {
            view = inflater.inflate(R.layout.frag_chapter0146, container, false);
            getActivity().setTitle(R.string.chapter0146);
        } else if (mParam1.equals("0147")) {
            view = inflater.inflate(R.layout.frag_chapter0147, container, false);
            getActivity().setTitle(R.string.chapter0147);
        } else if (mParam1.equals("0148")) {
            view = inflater.inflate(R.layout.frag_chapter0148, container, false);
            getActivity().setTitle(R.string.chapter0148);
        } else if (mParam1.equals("0149")) {
            view = inflater.inflate(R.layout.frag_chapter0149, container, false);
            getActivity().setTitle(R.string.chapter0149);
        } else if (mParam1.equals("0150")) {
            view = inflater.inflate(R.layout.frag_chapter0150, container, false);
            getActivity().setTitle(R.string.chapter0150);
        } else if (mParam1.equals("0151")) {
            view = inflater.inflate(R.layout.frag_chapter0151, container, false);
            getActivity().setTitle(R.string.chapter0151);
        } else if (mParam1.equals("0152")) {
            view = inflater.inflate(R.layout.frag_chapter0152, container, false);
            getActivity().setTitle(R.string.chapter0152);
        } else if (mParam1.equals("0153")) {
            view = inflater.inflate(R.layout.frag_chapter0153, container, false);
            getActivity().setTitle(R.string.chapter0153);
        } else if (mParam1.equals("0154")) {
            view = inflater.inflate(R.layout.frag_chapter0154, container, false);
            getActivity().setTitle(R.string.chapter0154);
        } else if (mParam1.equals("0155")) {
            view = inflater.inflate(R.layout.frag_chapter0155, container, false);
            getActivity().setTitle(R.string.chapter0155);
        } else if (mParam1.equals("0156")) {
            view = inflater.inflate(R.layout.frag_chapter0156, container, false);
            getActivity().setTitle(R.string.chapter0156);
        } else if (mParam1.equals("0157")) {
            view = inflater.inflate(R.layout.frag_chapter0157, container, false);
            getActivity().setTitle(R.string.chapter0157);
        } else if (mParam1.equals("0158")) {
            view = inflater.inflate(R.layout.frag_chapter0158, container, false);
            getActivity().setTitle(R.string.chapter0158);
        } else if (mParam1.equals("0159")) {
            view = inflater.inflate(R.layout.frag_chapter0159, container, false);
            getActivity().setTitle(R.string.chapter0159);
        } else if (mParam1.equals("0160")) {
            view = inflater.inflate(R.layout.frag_chapter0160, container, false);
            getActivity().setTitle(R.string.chapter0160);
        } else if (mParam1.equals("0161")) {
            view = inflater.inflate(R.layout.frag_chapter0161, container, false);
            getActivity().setTitle(R.string.chapter0161);
        } else if (mParam1.equals("0162")) {
            view = inflater.inflate(R.layout.frag_chapter0162, container, false);
            getActivity().setTitle(R.string.chapter0162);
        } else if (mParam1.equals("0163")) {
            view = inflater.inflate(R.layout.frag_chapter0163, container, false);
            getActivity().setTitle(R.string.chapter0163);
        } else if (mParam1.equals("0164")) {
            view = inflater.inflate(R.layout.frag_chapter0164, container, false);
            getActivity().setTitle(R.string.chapter0164);
        } else if (mParam1.equals("0165")) {
            view = inflater.inflate(R.layout.frag_chapter0165, container, false);
            getActivity().setTitle(R.string.chapter0165);
        } else if (mParam1.equals("0166")) {
            view = inflater.inflate(R.layout.frag_chapter0166, container, false);
            getActivity().setTitle(R.string.chapter0166);
        } else if (mParam1.equals("0167")) {
            view = inflater.inflate(R.layout.frag_chapter0167, container, false);
            getActivity().setTitle(R.string.chapter0167);
        } else if (mParam1.equals("0168")) {
            view = inflater.inflate(R.layout.frag_chapter0168, container, false);
            getActivity().setTitle(R.string.chapter0168);
        } else if (mParam1.equals("0169")) {
            view = inflater.inflate(R.layout.frag_chapter0169, container, false);
            getActivity().setTitle(R.string.chapter0169);
        } else if (mParam1.equals("0170")) {
            view = inflater.inflate(R.layout.frag_chapter0170, container, false);
            getActivity().setTitle(R.string.chapter0170);
        } else if (mParam1.equals("0171")) {
            view = inflater.inflate(R.layout.frag_chapter0171, container, false);
            getActivity().setTitle(R.string.chapter0171);
        } else if (mParam1.equals("0172")) {
            view = inflater.inflate(R.layout.frag_chapter0172, container, false);
            getActivity().setTitle(R.string.chapter0172);
        } else if (mParam1.equals("0173")) {
            view = inflater.inflate(R.layout.frag_chapter0173, container, false);
            getActivity().setTitle(R.string.chapter0173);
        } else if (mParam1.equals("0174")) {
            view = inflater.inflate(R.layout.frag_chapter0174, container, false);
            getActivity().setTitle(R.string.chapter0174);
        } else if (mParam1.equals("0175")) {
            view = inflater.inflate(R.layout.frag_chapter0175, container, false);
            getActivity().setTitle(R.string.chapter0175);
        } else if (mParam1.equals("0176")) {
            view = inflater.inflate(R.layout.frag_chapter0176, container, false);
            getActivity().setTitle(R.string.chapter0176);
        } else if (mParam1.equals("0177")) {
            view = inflater.inflate(R.layout.frag_chapter0177, container, false);
            getActivity().setTitle(R.string.chapter0177);
        } else if (mParam1.equals("0178")) {
            view = inflater.inflate(R.layout.frag_chapter0178, container, false);
            getActivity().setTitle(R.string.chapter0178);
        } else if (mParam1.equals("0179")) {
            view = inflater.inflate(R.layout.frag_chapter0179, container, false);
            getActivity().setTitle(R.string.chapter0179);
        } else if (mParam1.equals("0180")) {
            view = inflater.inflate(R.layout.frag_chapter0180, container, false);
            getActivity().setTitle(R.string.chapter0180);
        } else if (mParam1.equals("0181")) {
            view = inflater.inflate(R.layout.frag_chapter0181, container, false);
            getActivity().setTitle(R.string.chapter0181);
        } else if (mParam1.equals("0182")) {
            view = inflater.inflate(R.layout.frag_chapter0182, container, false);
            getActivity().setTitle(R.string.chapter0182);
        } else if (mParam1.equals("0183")) {
            view = inflater.inflate(R.layout.frag_chapter0183, container, false);
            getActivity().setTitle(R.string.chapter0183);
        } else if (mParam1.equals("0184")) {
            view = inflater.inflate(R.layout.frag_chapter0184, container, false);
            getActivity().setTitle(R.string.chapter0184);
        } else if (mParam1.equals("0185")) {
            view = inflater.inflate(R.layout.frag_chapter0185, container, false);
            getActivity().setTitle(R.string.chapter0185);
        } else if (mParam1.equals("0186")) {
            view = inflater.inflate(R.layout.frag_chapter0186, container, false);
            getActivity().setTitle(R.string.chapter0186);
        } else if (mParam1.equals("0187")) {
            view = inflater.inflate(R.layout.frag_chapter0187, container, false);
            getActivity().setTitle(R.string.chapter0187);
        } else if (mParam1.equals("0188")) {
            view = inflater.inflate(R.layout.frag_chapter0188, container, false);
            getActivity().setTitle(R.string.chapter0188);
        } else if (mParam1.equals("0189")) {
            view = inflater.inflate(R.layout.frag_chapter0189, container, false);
            getActivity().setTitle(R.string.chapter0189);
        } else if (mParam1.equals("0190")) {
            view = inflater.inflate(R.layout.frag_chapter0190, container, false);
            getActivity().setTitle(R.string.chapter0190);
        } else if (mParam1.equals("0191")) {
            view = inflater.inflate(R.layout.frag_chapter0191, container, false);
            getActivity().setTitle(R.string.chapter0191);
        } else if (mParam1.equals("0192")) {
            view = inflater.inflate(R.layout.frag_chapter0192, container, false);
            getActivity().setTitle(R.string.chapter0192);
        } else if (mParam1.equals("0193")) {
            view = inflater.inflate(R.layout.frag_chapter0193, container, false);
            getActivity().setTitle(R.string.chapter0193);
        } else if (mParam1.equals("0194")) {
            view = inflater.inflate(R.layout.frag_chapter0194, container, false);
            getActivity().setTitle(R.string.chapter0194);
        } else if (mParam1.equals("0195")) {
            view = inflater.inflate(R.layout.frag_chapter0195, container, false);
            getActivity().setTitle(R.string.chapter0195);
        } else if (mParam1.equals("0196")) {
            view = inflater.inflate(R.layout.frag_chapter0196, container, false);
            getActivity().setTitle(R.string.chapter0196);
        } else if (mParam1.equals("0197")) {
            view = inflater.inflate(R.layout.frag_chapter0197, container, false);
            getActivity().setTitle(R.string.chapter0197);
        } else if (mParam1.equals("0198")) {
            view = inflater.inflate(R.layout.frag_chapter0198, container, false);
            getActivity().setTitle(R.string.chapter0198);
        } else if (mParam1.equals("0199")) {
            view = inflater.inflate(R.layout.frag_chapter0199, container, false);
            getActivity().setTitle(R.string.chapter0199);
        } else if (mParam1.equals("0201")) {
            view = inflater.inflate(R.layout.frag_chapter0201, container, false);
            getActivity().setTitle(R.string.chapter0201);
        } else if (mParam1.equals("0202")) {
            view = inflater.inflate(R.layout.frag_chapter0202, container, false);
            getActivity().setTitle(R.string.chapter0202);
        } else if (mParam1.equals("0203")) {
            view = inflater.inflate(R.layout.frag_chapter0203, container, false);
            getActivity().setTitle(R.string.chapter0203);
        } else if (mParam1.equals("0204")) {
            view = inflater.inflate(R.layout.frag_chapter0204, container, false);
            getActivity().setTitle(R.string.chapter0204);
        } else if (mParam1.equals("0205")) {
            view = inflater.inflate(R.layout.frag_chapter0205, container, false);
            getActivity().setTitle(R.string.chapter0205);
        } else if (mParam1.equals("0206")) {
            view = inflater.inflate(R.layout.frag_chapter0206, container, false);
            getActivity().setTitle(R.string.chapter0206);
        } else if (mParam1.equals("0207")) {
            view = inflater.inflate(R.layout.frag_chapter0207, container, false);
            getActivity().setTitle(R.string.chapter0207);
        } else if (mParam1.equals("0208")) {
            view = inflater.inflate(R.layout.frag_chapter0208, container, false);
            getActivity().setTitle(R.string.chapter0208);
        } else if (mParam1.equals("0209")) {
            view = inflater.inflate(R.layout.frag_chapter0209, container, false);
            getActivity().setTitle(R.string.chapter0209);
        } else if (mParam1.equals("0210")) {
            view = inflater.inflate(R.layout.frag_chapter0210, container, false);
            getActivity().setTitle(R.string.chapter0210);
        } else if (mParam1.equals("0211")) {
            view = inflater.inflate(R.layout.frag_chapter0211, container, false);
            getActivity().setTitle(R.string.chapter0211);
        } else if (mParam1.equals("0212")) {
            view = inflater.inflate(R.layout.frag_chapter0212, container, false);
            getActivity().setTitle(R.string.chapter0212);
        } else if (mParam1.equals("0213")) {
            view = inflater.inflate(R.layout.frag_chapter0213, container, false);
            getActivity().setTitle(R.string.chapter0213);
        } else if (mParam1.equals("0214")) {
            view = inflater.inflate(R.layout.frag_chapter0214, container, false);
            getActivity().setTitle(R.string.chapter0214);
        } else if (mParam1.equals("0215")) {
            view = inflater.inflate(R.layout.frag_chapter0215, container, false);
            getActivity().setTitle(R.string.chapter0215);
        } else if (mParam1.equals("0216")) {
            view = inflater.inflate(R.layout.frag_chapter0216, container, false);
            getActivity().setTitle(R.string.chapter0216);
        } else if (mParam1.equals("0217")) {
            view = inflater.inflate(R.layout.frag_chapter0217, container, false);
            getActivity().setTitle(R.string.chapter0217);
        } else if (mParam1.equals("0218")) {
            view = inflater.inflate(R.layout.frag_chapter0218, container, false);
            getActivity().setTitle(R.string.chapter0218);
        } else if (mParam1.equals("0219")) {
            view = inflater.inflate(R.layout.frag_chapter0219, container, false);
            getActivity().setTitle(R.string.chapter0219);
        } else if (mParam1.equals("0220")) {
            view = inflater.inflate(R.layout.frag_chapter0220, container, false);
            getActivity().setTitle(R.string.chapter0220);
        } else if (mParam1.equals("0221")) {
            view = inflater.inflate(R.layout.frag_chapter0221, container, false);
            getActivity().setTitle(R.string.chapter0221);
        } else {
            // An unmatched code falls back to the 0101 layout but sets no title, so the activity
            // keeps whatever title it had before.
            view = inflater.inflate(R.layout.frag_chapter0101, container, false);
        }

        // Runs for every branch, so each of these layouts must contain mLayout0, mLayout1 and
        // txt1, or findViewById returns null here.
        setUpFontAndBgColor(view);
        return view;
    }

    /**
     * The bookmark list's cursor keeps the database referenced while it is open, so it is closed
     * with the list's view. Chapter screens have no cursor.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cur != null) {
            cur.close();
        }
    }

    /**
     * Applies the display settings held in Constant to the views just inflated. The field lookups
     * happen again on every call because each screen inflates a different layout.
     */
    private void setUpFontAndBgColor(View view) {
        mLayout0 = view.findViewById(R.id.mLayout0);
        // ContextCompat.getColor turns a color resource id into a colour value, so
        // Constant.BgColor must be a resource id rather than a raw colour value.
        mLayout0.setBackgroundColor(ContextCompat.getColor(getContext(), Constant.BgColor));

        mLayout1 = view.findViewById(R.id.mLayout1);
        mLayout1.setBackgroundColor(ContextCompat.getColor(getContext(), Constant.BgColor));

        mLayout2 = view.findViewById(R.id.mLayout1);
        mLayout2.setBackgroundColor(ContextCompat.getColor(getContext(), Constant.BgColor));

        txt1 = view.findViewById(R.id.txt1);
        // setTextSize(float) reads its value in scaled pixels (sp).
        txt1.setTextSize(Constant.FontSize);
        txt1.setBackgroundColor(ContextCompat.getColor(getContext(), Constant.BgColor));
        // Uses the same resource lookup as the backgrounds, so Constant.FontColor must also be a
        // color resource id.
        txt1.setTextColor(ContextCompat.getColor(getContext(), Constant.FontColor));

    }

    // onClick Listview BookMark
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i comes from the list backed by this same cursor, so it is within the cursor's
        // row count.
        // The cursor must sit on the tapped row before its columns are read.
        cur.moveToPosition(i);
        // Reads the "chapter" column of the tapped row. The cast requires the host activity to be
        // MainActivity, whose gotoChapter then receives that value.
        mChapter = cur.getString(cur.getColumnIndex(FROM[0]));
        ((MainActivity) getActivity()).gotoChapter(mChapter);
    }

    // Đăng ký sự kiện OnLongClick
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Saved for onClick, which runs later when a dialog button is pressed.
        mItemPosition = i;
        // Both buttons report to this fragment's onClick; only the positive button leads to any
        // action there.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.watch))
                .setMessage(getString(R.string.confirmDelete))
                .setNegativeButton(getString(R.string.cancel), this)
                .setPositiveButton(getString(R.string.ok), this)
                .show();
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // touch.
        return true;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cancel button reaches here as BUTTON_NEGATIVE and does nothing; the dialog closes
        // either way.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            deleteBookMark(mItemPosition);
            // The toast is shown after deleteBookMark returns, by which point the row is gone and
            // the list has been reloaded.
            Toast.makeText(getActivity(), getString(R.string.deleteOK), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a list position into a row id by rerunning the list's own ordered query, then deletes
     * that id and reloads the list. The position only identifies the right row if the table has
     * not changed since the list was drawn.
     */
    private void deleteBookMark(int mItemPosition) {
        // Opens a fresh connection, since the one from onCreateView was closed right after the
        // list was built.
        db = getActivity().openOrCreateDatabase(Constant.DBname, getActivity().MODE_PRIVATE, null);
        cur = db.rawQuery("Select * from " + Constant.TableName + " order by " + Constant.Columns[0], null);
        // Moves to the row whose position the user long-pressed, so that its first column can be
        // read.
        cur.moveToPosition(mItemPosition);
        // Column 0 must hold the row's _id. For example, if the row at position 2 has 17 in its
        // first column, the delete runs with the condition "_id=17".
        db.delete(Constant.TableName, "_id=" + cur.getInt(0), null);
        // This cursor only found the row; requery replaces cur, so it is closed first.
        cur.close();
        // Must run before db.close, because requery queries through this same connection.
        requery();
        db.close();
    }

    /**
     * Loads the table again with the same ordered query and gives the new cursor to the adapter.
     * CursorAdapter.changeCursor closes the cursor it replaces, and the field now holds the new
     * one, which onDestroyView closes.
     */
    private void requery() {
        cur = db.rawQuery("Select * from " + Constant.TableName + " order by " + Constant.Columns[0], null);
        adapter.changeCursor(cur);
    }

}
