package com.garlara.tgrimmsstory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/*
 * This fragment is for the cover of the end pages.
 */
public class FragEndCover extends Fragment {

    /*
     * The system calls this when it creates the view of the fragment.
     */
    @Override
    public View onCreateView (LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState){
        // Set the title of the activity
        getActivity().setTitle(R.string.story_name);

        // Get the view for the fragment
        return inflater.inflate(R.layout.frag_end_cover,
                container, false);
    }


}
