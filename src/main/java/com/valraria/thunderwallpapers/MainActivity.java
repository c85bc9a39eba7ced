package com.valraria.thunderwallpapers;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** The launcher: lists the pictures m1 to m22 and opens Show for the one tapped. */
public class MainActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each entry's text is what Show receives as image_name, so the entries must be picture
		// names.
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.pictures,
				android.R.layout.simple_list_item_1));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		startActivity(new Intent(this, Show.class)
				.putExtra("image_name", l.getItemAtPosition(position).toString()));
	}
}
