/*
 * Lists albums one per row, each row showing the album's toString text.
 */
package com.garmerex.dynamicrng;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<Album> {

	public CustomAdapter(Context context, List<Album> albums, MusicFragment fragment) {
		super(context, android.R.layout.simple_list_item_1, albums);
	}
}
