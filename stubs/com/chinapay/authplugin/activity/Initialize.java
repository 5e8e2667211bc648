// Stand-in for the ChinaPay auth plugin's com.chinapay.authplugin.activity.Initialize, which no
// registry here serves. No card authentication happens here: the screen only shows the request
// XML (extra "authXml") it was started with; back closes it, leaving no result in Utils.
package com.chinapay.authplugin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Initialize extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("authXml"));
        setContentView(textView);
    }
}
