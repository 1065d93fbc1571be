/*
 * Collects a report through a form and hands it to the presenter when send is tapped and
 * validation passes. The form holds a type dropdown, a location picked in a map activity, date and
 * time pickers, a yes/no recurrence choice, a description and photos. onCreateView builds the
 * binding and presenter; onViewCreated asks the presenter for types, which reach the dropdown
 * through setTypes, and wires the listeners. Location and photos come back through
 * onActivityResult, and photos live in two parallel lists, URIs for display and files for upload.
 * onSuccess calls the listener given to setListener, so that setter has to run before a report can
 * complete.
 */
package oblavia.com.redspira.ui.reports.add;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.TypeSummary;
import oblavia.com.redspira.databinding.FragmentAddReportBinding;
import oblavia.com.redspira.dialogs.DatePickerFragment;
import oblavia.com.redspira.ui.utils.pickers.CameraPicker;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.github.dhaval2404.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddReportFragment extends Fragment implements AddReportContract.View, View.OnClickListener, BottomSheetDialog.OnButtonListener {

    /**
     * Request code for the map activity, matched again in onActivityResult.
     */
    private static final int LOCATION = 1;

    public interface AddReportListener{
        void onReportSent();
    }

    /**
     * onSuccess calls this without a null check, so it must be set before a report is submitted.
     */
    private AddReportListener listener;

    /**
     * Set in onCreateView and nulled in onDestroyView; callbacks that touch it after the view is
     * gone would fail.
     */
    private FragmentAddReportBinding binding;

    private AddReportPresenter addReportPresenter;

    private String address;
    /**
     * Both stay 0 until the map activity returns a location, and are sent as their string forms.
     */
    private double lat=0;
    private double lon=0;
    private String date;
    private String time;
    private String description;
    /**
     * Null until a radio button is checked, which verifyReport rejects; yes stores "Si" and no
     * stores the string resource.
     */
    private String isRecurring;
    private ProgressDialog progressDialog;
    /**
     * Holds the dropdown position plus one, so position 2 gives 3; 0 means nothing was ever
     * chosen, and -1 is stored when the selection is cleared.
     */
    private int typeSelectedId;

    /**
     * Kept index-aligned with images: each add and delete touches both lists at the same position.
     */
    private ArrayList<Uri> imagesUris = new ArrayList<>();

    /**
     * The files sent to the presenter; entry i belongs to the URI at entry i of imagesUris.
     */
    private ArrayList<File> images = new ArrayList<>();

    private Uri uriPhotoOne;
    private Uri uriPhotoTwo;
    private Uri uriPhotoThree;

    public AddReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view
        // itself.
        binding = FragmentAddReportBinding.inflate(inflater,container,false);
        // The presenter gets this fragment as its view, so it can call setTypes, the progress
        // methods and onSuccess.
        addReportPresenter = new AddReportPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetched at view creation so the dropdown can be filled before the user reaches it.
        addReportPresenter.getAllTypes();

        binding.txtInptLayoutLocation.setOnClickListener(this);
        binding.txtInptLocation.setOnClickListener(this);
        binding.addImage.setOnClickListener(this);
        binding.sendReport.setOnClickListener(this);
        binding.dateEditext.setOnClickListener(this);
        binding.dateLayout.setOnClickListener(this);
        binding.timeLayout.setOnClickListener(this);
        binding.timeEditext.setOnClickListener(this);
        binding.photoOne.setOnClickListener(this);
        binding.photoTwo.setOnClickListener(this);
        binding.photoThree.setOnClickListener(this);

        binding.informationField.setClickable(true);
        binding.informationField.setMovementMethod(LinkMovementMethod.getInstance());

        // Both this listener and the click listener below map a position to the same one-based id,
        // so either way of choosing sets typeSelectedId.
        binding.typeMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                typeSelectedId = position+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                typeSelectedId = -1;
            }
        });

        binding.typeMenu.setOnItemClickListener((adapterView, itemView, position, id) -> typeSelectedId = position+1);

        // The two radio buttons each write their own value only when checked, so the last one
        // checked decides isRecurring.
        binding.radiosNo.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked){
                isRecurring = getString(R.string.no);
            }
        });

        binding.radioYes.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked){
                isRecurring = "Si";
            }
        });

        // The photo strip stays hidden until the first photo is added; loadImages shows or hides
        // it after that.
        binding.imagesLayout.setVisibility(View.GONE);
    }

    public void setListener(AddReportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

        // Tapping either the location field or its layout opens the map; the result lands in
        // onActivityResult under LOCATION.
        if(view == binding.txtInptLayoutLocation || view == binding.txtInptLocation){
            Intent intent = new Intent(getContext(), AddReportMapActivity.class);
            startActivityForResult(intent,LOCATION);
        }

        if(view == binding.sendReport){
            // Coordinates are turned into strings up front; with no location picked they are
            // "0.0".
            String strlon = String.valueOf(lon);
            String strlat = String.valueOf(lat);

            description = binding.descriptionEditext.getText().toString();
            date = binding.dateEditext.getText().toString();
            time = binding.timeEditext.getText().toString();

            if(verifyReport()){
                description = binding.descriptionEditext.getText().toString();

                // Date and time are joined with one space between the date text and the time text,
                // as a single string.
                addReportPresenter.createReport(String.valueOf(typeSelectedId),
                        date+" "+time,
                        address,
                        strlat,
                        strlon,
                        isRecurring,
                        description, images);
            }
        }

        if(view == binding.dateLayout || view == binding.dateEditext){
            DatePickerFragment.Companion.newInstance((datePicker, year, monthOfYear, dayOfMonth) -> {
                // The picker's month starts at 0, so it is shifted to 1 to 12 before the
                // day/month/year text is written with zero padding.
                int month = monthOfYear+1;
                binding.dateEditext.setText(String.format("%02d/%02d/%04d", dayOfMonth, month, year));
            }).show(getActivity().getSupportFragmentManager(), "datePicker");
        }

        if(view == binding.timeEditext || view == binding.timeLayout){
            // The dialog opens at the current hour and minute in 12-hour mode; the callback below
            // builds the text itself.
            final Calendar cldr = Calendar.getInstance();
            int hour = cldr.get(Calendar.HOUR_OF_DAY);
            int minutes = cldr.get(Calendar.MINUTE);
            // time picker dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(),
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                            // The checks run in order and a later match overwrites the text: 15:05
                            // first writes "15:05 AM", then the >12 check writes "03:05 PM"; 12
                            // ends as "12:.. PM", 0 as "12:.. AM", and 9 stays "09:.. AM".
                            if (sHour > 0) {
                                binding.timeEditext.setText(String.format("%02d:%02d", sHour, sMinute) + " AM");
                            }

                            if (sHour > 12) {
                                binding.timeEditext.setText(String.format("%02d:%02d", sHour - 12, sMinute)+" PM");
                            }

                            if (sHour == 12) {
                                binding.timeEditext.setText(String.format("%02d:%02d", sHour , sMinute)+" PM");
                            }

                            if (sHour == 0) {
                                binding.timeEditext.setText(String.format("%02d:%02d", sHour + 12, sMinute) + " AM");
                            }
                        }
                    }, hour, minutes, false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        }

        // Each thumbnail opens the remove sheet for its own slot index, 0 to 2.
        if(view == binding.photoOne){
            showBottomSheet(0);
        }

        if(view == binding.photoTwo){
            showBottomSheet(1);
        }

        if(view == binding.photoThree){
            showBottomSheet(2);
        }

        if(view == binding.addImage){
            // The camera opens only while fewer than three photos are held; at three a warning
            // dialog appears instead.
            if(imagesUris.size()<3){
                CameraPicker.INSTANCE.openCamera(this);
            }
            else {
                ViewCommonFunctions.showAlertDialogInformative(getAppContext(),
                        getString(R.string.warning_hint),
                        getString(R.string.new_report_validation));
            }
        }
    }

    private void showBottomSheet(int index){
        // A slot with no photo behind it, such as slot 2 when two photos exist, opens nothing.
        if(index >= imagesUris.size()) return;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog();
        // The sheet gets this fragment as listener and the slot index, and calls deleteFile with
        // that index.
        bottomSheetDialog.listener = this;
        bottomSheetDialog.index = index;
        bottomSheetDialog.show(getChildFragmentManager(), BottomSheetDialog.class.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == LOCATION){
            if(resultCode == Activity.RESULT_OK){
                // On RESULT_OK the intent is read directly; the keys match those the map activity
                // puts, and missing coordinates default to 0.
                address = data.getStringExtra("address");
                lat = data.getDoubleExtra("lat",0);
                lon = data.getDoubleExtra("lon",0);

                binding.txtInptLocation.setText(address);
            }
        }
        // The request code used by ImagePicker
        else if (requestCode == ImagePicker.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if(uri!=null){
                    if(imagesUris.size()<4){
                        // The file and URI are appended together, which keeps both lists aligned
                        // for deleteFile.
                        File file = ImagePicker.Companion.getFile(data);
                        images.add(file);
                        imagesUris.add(uri);
                        loadImages();
                    }
                }
            }
        }
    }

    /**
     * All three slots are cleared first, then filled by list position, so after deleting the first
     * of three photos the others move up one slot and the third slot goes blank.
     */
    private void loadImages(){
        if(!imagesUris.isEmpty()){
            binding.photoOne.setImageURI(null);
            binding.photoTwo.setImageURI(null);
            binding.photoThree.setImageURI(null);
            binding.imagesLayout.setVisibility(View.VISIBLE);
            for(int i =0; i< imagesUris.size();i++){
                if(i==0)
                    binding.photoOne.setImageURI(imagesUris.get(i));
                else if(i==1)
                    binding.photoTwo.setImageURI(imagesUris.get(i));
                else if(i==2)
                    binding.photoThree.setImageURI(imagesUris.get(i));
            }
        }
        else {
            binding.photoOne.setImageURI(null);
            binding.photoTwo.setImageURI(null);
            binding.photoThree.setImageURI(null);
            binding.imagesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears earlier errors, then checks type, location, description and recurrence in that order,
     * stopping at the first failure and focusing that field; a missing recurrence only shows a
     * toast.
     */
    private boolean verifyReport(){
        binding.txtInptLocation.setError(null);
        binding.txtInptLocation.clearFocus();
        binding.descriptionLayout.setError(null);
        binding.descriptionEditext.clearFocus();
        binding.typeMenuLayout.setError(null);
        binding.typeMenu.clearFocus();

        // Only 0 counts as no type here, the value before any selection.
        if(typeSelectedId==0){
            binding.typeMenuLayout.setError(getString(R.string.required_field));
            binding.typeMenu.requestFocus();
            return false;
        }

        // The visible location text is checked rather than lat and lon, so an empty field fails
        // even if coordinates exist.
        if(binding.txtInptLocation.getText().toString().trim().isEmpty()){
            binding.txtInptLocation.setError(getString(R.string.required_field));
            binding.txtInptLocation.requestFocus();
            return false;
        }

        if(binding.descriptionEditext.getText().toString().trim().isEmpty()){
            binding.descriptionLayout.setError(getString(R.string.required_field));
            binding.descriptionEditext.requestFocus();
            return false;
        }

        if(isRecurring == null){
            ViewCommonFunctions.showShortToast(requireContext(),getString(R.string.required_field));
            return false;
        }

        return true;
    }

    @Override
    public void setTypes(List<TypeSummary> typeSummaryList) {
        // Names are added in list order, so dropdown positions match the list order that
        // typeSelectedId counts from one.
        List<String> list = new ArrayList<>();

        for(TypeSummary ts : typeSummaryList){
            list.add(ts.getName());
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getAppContext(),
                        android.R.layout.simple_spinner_dropdown_item,list);

        binding.typeMenu.setAdapter(adapter);

    }

    @Override
    public void showProgressDialog(int message) {
        // A dialog already on screen is dismissed before being replaced, so only one is kept.
        if(progressDialog != null){
            if(progressDialog.isShowing()){
                hideProgressDialog();
            }
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getString(message));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so it stays up until hideProgressDialog runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no dialog has been shown yet.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public Context getAppContext() {
        // Returns the fragment's context, which is null once the fragment is detached.
        return getContext();
    }

    @Override
    public void startActivityForResults(Intent intent, int requestCode) {
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void onSuccess() {
        // Only the location text is cleared; the other fields and the photo lists keep their
        // values.
        binding.txtInptLocation.setText("");
        listener.onReportSent();
    }

    @Override
    public void deleteFile(int index) {
        imagesUris.remove(index);
        images.remove(index);
        loadImages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view alive.
        binding = null;
    }
}
