/*
 * Shows the server's help text in a scrolling view under the title Info.
 */
package com.weldatec.industrimuseet.about;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.extensions.CActivity;

public class HelpActivity extends CActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        
        String text = Json.getText("Help");
        TextView tvText = (TextView) findViewById(R.id.tvContentText);
        // The movement method lets the TextView scroll its own long text without a ScrollView; the
        // fetched text replaces the layout's content and the title is set to Info.
        tvText.setMovementMethod(new ScrollingMovementMethod());
        tvText.setText(text);
        
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("Info");
    }
}
