package com.garlara.tgrimmsstory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * This fragment is for the cover of the head pages.
 */
public class FragHeadCover extends Fragment {

    /*
     * The system calls this when it creates the view of the fragment.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState){

        // Get the view for the fragment from the frag_head_cover layout
        return inflater.inflate(R.layout.frag_head_cover,
                container,false);
    }

}
