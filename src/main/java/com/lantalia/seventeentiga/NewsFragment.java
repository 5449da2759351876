/*
 * Shows the rows that SplashActivity loaded, as a RecyclerView of cards. onCreateView inflates the
 * layout and sets a linear layout manager and the current adapter. It then calls setRecyclerView,
 * which replaces both with a new CustomAdapter over SplashActivity.data and a one-column grid.
 */
package com.lantalia.seventeentiga;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NewsFragment extends Fragment {
    private RecyclerView recyclerView;
    private CustomAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Static listener slot; nothing in this class assigns or reads it.
     */
    static View.OnClickListener myOnClickListener;
    private SharedPreferences pref;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_news, container, false);

        initViews(rootView);

        recyclerView = rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // On first creation adapter is still null here; setRecyclerView attaches the real adapter
        // on the next line.
        recyclerView.setAdapter(adapter);
        setRecyclerView(getContext());

        return rootView;
    }



    /**
     * Works on recyclerView, so onCreateView must have assigned it first.
     */
    public void setRecyclerView(Context context) {
        // A new adapter over the shared static list, so rows that SplashActivity added before this
        // point are shown.
        adapter = new CustomAdapter(context,SplashActivity.data);
        recyclerView.setAdapter(adapter);
        // A one-column grid lays the cards out like a vertical list; it replaces the
        // LinearLayoutManager set in onCreateView.
        recyclerView.setLayoutManager(new GridLayoutManager(context,1));
    }

    private void initViews(View rootView) {
        // Preferences private to the hosting activity, fetched each time the view is created.
        pref = getActivity().getPreferences(Context.MODE_PRIVATE);
    }
}
