/*
 * Builds the items of an adapter-backed list or grid from the fixed launcherNames array, one item
 * per entry. getCount reports the array length, so positions run from 0 to 11, and getView uses
 * the position directly as the array index. getView fills in the label and a matching drawable on
 * every call. It reuses convertView when the caller passes one and inflates apply_theme_values
 * only when none is given. Any exception during binding is printed, and the view is still returned
 * in whatever state it reached.
 */
package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class LauncherAdapter extends BaseAdapter {

    private Context context;
    /**
     * Order matters because getView indexes this array by position. Each entry is also matched
     * exactly, case included, against the image chain, so a renamed entry with no matching branch
     * gets no setImageResource call.
     */
    String[] launcherNames = {"Apex", "Nova", "Adw", "Smart", "Aviate", "Next", "C", "Chitah", "GO", "Hola", "Solo", "APUS"};

    public LauncherAdapter(Context context) {
        this.context = context;
    }


    public int getCount() {
        return launcherNames.length;
    }


    /**
     * Returns the boxed position rather than the name, so callers that need the name must read
     * launcherNames themselves.
     */
    public Object getItem(int position) {
        return position;
    }


    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView picturesView;
        try {
        // A null convertView means there is nothing to recycle. Inflating with attachToRoot false
        // leaves adding the view to the parent's adapter view.
        if (convertView == null) {

            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.apply_theme_values, parent, false);
        }



            // The label is bound on every call, recycled views included, so a reused view shows
            // the new position. For example, position 1 gives "Nova Launcher".
            TextView namesView = convertView.findViewById(R.id.grid_item_label);
            namesView.setText(launcherNames[position] + " Launcher");
            System.out.println("Position: " + position);
            System.out.println("Launch Pos: " + launcherNames[position]);
            picturesView = convertView.findViewById(R.id.grid_item_image);
            // The first equal name picks the drawable. When no branch matches, a recycled view
            // keeps the image it showed for its earlier position.
            if (launcherNames[position].equals("Apex")) {
                picturesView.setImageResource(R.drawable.apex);
                System.out.println("Image 1");
            } else if (launcherNames[position].equals("Nova")) {
                picturesView.setImageResource(R.drawable.nova);
                System.out.println("Image 2");
            } else if (launcherNames[position].equals("Adw")) {
                picturesView.setImageResource(R.drawable.adw);
                System.out.println("Image 3");
            } else if (launcherNames[position].equals("Smart")) {
                picturesView.setImageResource(R.drawable.smart);
                System.out.println("Image 1");

            } else if (launcherNames[position].equals("Aviate")) {
                picturesView.setImageResource(R.drawable.aviate);
                System.out.println("Image 1");

            } else if (launcherNames[position].equals("Next")) {
                picturesView.setImageResource(R.drawable.next);
                System.out.println("Image 4");
            } else if(launcherNames[position].equals("C")){
                picturesView.setImageResource(R.drawable.c_launcher);
            } else if(launcherNames[position].equals("Chitah")){
                picturesView.setImageResource(R.drawable.cheetah);
            } else if(launcherNames[position].equals("GO")){
                picturesView.setImageResource(R.drawable.go);
            } else if(launcherNames[position].equals("Hola")){
                picturesView.setImageResource(R.drawable.hola);
            }
            else if(launcherNames[position].equals("Solo")){
                    picturesView.setImageResource(R.drawable.solo);
            }else if(launcherNames[position].equals("APUS")){
                    picturesView.setImageResource(R.drawable.apus);
            }
            }
        catch(Exception e){
            // Failures such as a missing view id are only printed to the stack trace. convertView
            // is still returned below, so the adapter view keeps a slot for this position.
            e.printStackTrace();
        }
        return convertView;
    }
}
