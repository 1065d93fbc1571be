/*
 * Shows a list of states. Tapping a state name loads its cities as radio buttons, and tapping a
 * city reveals a done button that saves the city and leaves the screen. The fragment builds the
 * presenter in onCreateView and asks it for the states once the view exists. Each result is
 * rendered by building a new adapter. The fragment's own states list keeps the first list received
 * and is reused each time a state's cities are merged in.
 */
package oblavia.com.redspira.ui.preferences.city;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.StateEntity;

import java.util.ArrayList;
import java.util.List;

public class CitiesFragment extends Fragment implements CitiesContract.View, OnCitySelectedListener, OnMunSelectedListener, View.OnClickListener {

    /**
     * Kept across calls so showMun can attach cities to the state objects already on screen;
     * setStates fills it only while it is empty.
     */
    private ArrayList<StateEntity> states = new ArrayList<>();
    private RecyclerView recyclerView;
    private View mainView;
    private ProgressDialog progressDialog;
    private CitiesPresenter presenter;
    private TextView botonDone;
    private TextView cancelBotton;
    /**
     * City picked from the radio buttons; null until munSelected runs, and passed to save when
     * done is tapped.
     */
    private CityEntity munSelected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_city_selection, container, false);
        ButterKnife.bind(this, view);
        recyclerView = view.findViewById(R.id.estadosRv);
        botonDone = view.findViewById(R.id.done_button);
        cancelBotton = view.findViewById(R.id.cancel_button);
        cancelBotton.setOnClickListener(this);
        mainView = view;
        // Built here because its constructor reads the context through getAppContext, which needs
        // the fragment attached.
        presenter = new CitiesPresenter(this);
        return mainView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the state request only after onCreateView has set recyclerView, which setStates
        // uses.
        presenter.getStates();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter's pending request together with the views its callback would
        // update.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        super.onPause();
    }

    @Override
    public void showProgressDialog() {
        // A dialog still showing is dismissed before the reference is replaced, since
        // hideProgressDialog can reach only the newest one.
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getString(R.string.getting_data));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user waits until the presenter's onNext or onError hides it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMun(List<CityEntity> cities, String stateId) {
        // Gives the chosen state its cities and empties every other state's list, so after the
        // rebuild only one state shows buttons. Example: with states A and B where B showed
        // cities, selecting A sets A's cities and clears B's.
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getId().equals(stateId)) {
                states.get(i).setCities(cities);
            } else {
                if (states.get(i).getCities() != null) {
                    states.get(i).getCities().clear();
                }
            }
        }
        setStates(states);
    }

    @Override
    public void setStates(List<StateEntity> states) {
        // Only the first list is copied in; showMun passes this.states itself back, and copying
        // again would duplicate every state.
        if (this.states.isEmpty()) {
            this.states.addAll(states);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        // A new adapter rebuilds every row, which is how the city changes made by showMun reach
        // the screen.
        StatesAdapter adapter = new StatesAdapter(states, getAppContext(), this, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    @Override
    public void stateSelected(String stateId) {
        presenter.getMun(stateId);
    }

    @Override
    public void munSelected(CityEntity city) {
        // Remembers the city, then reveals the done button and wires its click.
        munSelected = city;
        botonDone.setVisibility(View.VISIBLE);
        botonDone.setOnClickListener(this);
    }

    public void savePreference() {
        // Saves before leaving through the activity's back handling.
        presenter.save(munSelected);
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Cancel leaves without saving; done saves the city picked in munSelected and then leaves.
        switch (v.getId()) {
            case R.id.cancel_button:
                getActivity().onBackPressed();
                break;
            case R.id.done_button:
                savePreference();

        }
    }
}
