/*
 * Lets the user choose the interface language and whether notifications are on, both stored in
 * WeeklyNotificationPrefs. onCreateView binds the views, then checks the radio buttons that match
 * the stored values. Save writes the checked choices back, matching on button text, and pops the
 * whole back stack. Reset asks for confirmation and then sets only the language back to English.
 */
package com.example.ninesol.election2018.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ninesol.election2018.R;
import com.example.ninesol.election2018.activities.MainActivity;
import com.example.ninesol.election2018.preferences.WeeklyNotificationPrefs;

public class SettingsFragment extends Fragment {

    RadioButton LanguageEnglishRadioButton;
    RadioButton LanguageUrduRadioButton;
    RadioButton NotificationRadiobutton_On;
    RadioButton NotificationRadiobutton_Off;
    Button reset_Button, save_Button;

    RadioGroup LanguageRadioGroup;
    RadioGroup NotificationRadioGroup;

    WeeklyNotificationPrefs notificationPrefs;
    Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        notificationPrefs = new WeeklyNotificationPrefs(context);
    }

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before the setChecked calls below, because it assigns the RadioButton fields
        // they use.
        settings(view);
        boolean alarm = notificationPrefs.getAlarm();
        if (alarm)
            NotificationRadiobutton_On.setChecked(true);
        else
            NotificationRadiobutton_Off.setChecked(true);

        // true checks LanguageUrduRadioButton. The save handler stores true only when the checked
        // button's text is "Urdu".
        boolean language = notificationPrefs.getLanguage();
        if (language)
            LanguageUrduRadioButton.setChecked(true);
        else
            LanguageEnglishRadioButton.setChecked(true);

        return view;
    }

    private void settings(final View layout) {

        LanguageEnglishRadioButton = (RadioButton) layout.findViewById(R.id.radioButtonenglish);
        LanguageUrduRadioButton = (RadioButton) layout.findViewById(R.id.radioButtonhindi);

        NotificationRadiobutton_On = (RadioButton) layout.findViewById(R.id.notificationon);
        NotificationRadiobutton_Off = (RadioButton) layout.findViewById(R.id.notificationoff);

        reset_Button = (Button) layout.findViewById(R.id.resetbutton);
        save_Button = (Button) layout.findViewById(R.id.savebutton);

        save_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears before the preferences are written, so it is shown even if a
                // lookup below throws.
                Toast.makeText(getActivity(), "Settings Saved Successfully", Toast.LENGTH_SHORT).show();

                // get selected radio button from radioGroup
                int selectedId_language = LanguageRadioGroup.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                RadioButton language = (RadioButton) layout.findViewById(selectedId_language);
                Log.e("Saving"," Langauge "+language.getText().toString());

                // get selected radio button from radioGroup
                int selectedId_notification = NotificationRadioGroup.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                RadioButton notification = (RadioButton) layout.findViewById(selectedId_notification);

                Log.e("Saving"," Alarm "+notification.getText().toString());

                // Matching is on the displayed text. Text other than "On"/"Off" or
                // "English"/"Urdu", for example after a translation of the labels, leaves that
                // preference unchanged.
                if (notification.getText().toString().equals("On")) {
                    notificationPrefs.setAlarm(true);
                }
                else if (notification.getText().toString().equals("Off")) {
                    notificationPrefs.setAlarm(false);
                }

                if (language.getText().toString().equals("English")) {
                    notificationPrefs.setLanguage(false);
                }
                else if (language.getText().toString().equals("Urdu")) {
                    notificationPrefs.setLanguage(true);
                }

                // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, returning
                // to the activity's base screen.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // Assigned after the save listener is attached. This works because the listener reads
        // these fields only when clicked.
        LanguageRadioGroup = (RadioGroup) layout.findViewById(R.id.languageradioGroup);
        NotificationRadioGroup = (RadioGroup) layout.findViewById(R.id.notificationradioGroup);

        reset_Button.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                // set dialog message and title
                alertDialogBuilder.setMessage("Are you sure you want to Reset ? ");
                alertDialogBuilder.setTitle("Confirm");

                alertDialogBuilder
                        .setPositiveButton("YES",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface,int arg1) {

                                // Only the language is reset, to English (false). The alarm
                                // preference keeps its stored value.
                                notificationPrefs.setLanguage(false);
                                Toast.makeText(getActivity(), "Default Settings are Enabled", Toast.LENGTH_SHORT).show();
                                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        });

                alertDialogBuilder.setNegativeButton("NO",new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int arg1) {

                        dialogInterface.dismiss();
                    }

                });


                alertDialogBuilder.show();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).navigationView.getMenu().getItem(3).setChecked(true);
        ((TextView)getActivity().findViewById(R.id.toolBar_title)).setText("Settings");
    }
}
