/*
 * Shows the HTML help text from R.string.help_string in a WebView and tints the window while the
 * fragment is attached. onAttach sets the blue_light pair on the status bar, navigation bar and
 * action bar, and onDetach switches them to the orange_amber pair. onCreateView attaches a
 * HelpClickListener and a HelpLongClickListener to the WebView before loading the page.
 */
package com.dalviza.converterandhelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

public class HelpFragment extends Fragment {

   public HelpFragment() {};

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The system bars are recolored only on API 21 and 22; the action bar is recolored on
        // every level, which requires the host to be an AppCompatActivity with a support action
        // bar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            final Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.blue_light_dark));
            window.setNavigationBarColor(getActivity().getResources().getColor(R.color.blue_light_dark));
        }
        ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue_light_light)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_help, null);
        WebView htmlWebView = (WebView) view.findViewById(R.id.webView2);
        htmlWebView.setOnClickListener(new HelpClickListener(this));
        htmlWebView.setOnLongClickListener(new HelpLongClickListener(this));
        // Passes a null base URL and a null history URL; loadDataWithBaseURL takes the HTML as
        // given, without the escaping that loadData needs for some characters.
        htmlWebView.loadDataWithBaseURL(null, getString(R.string.help_string), "text/html", "utf-8", null);
        return view;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDetach()
    {
        super.onDetach();

        // Leaving restores the orange_amber pair, not the orange pair that ElementListFragment
        // sets on detach.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            final Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
            window.setNavigationBarColor(getActivity().getResources().getColor(R.color.orange_amber_dark));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.orange_amber_light)));
    }
}
