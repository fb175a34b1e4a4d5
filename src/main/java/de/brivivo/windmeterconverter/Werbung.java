/*
 * Inflates a small fragment holding two images. Tapping the close image hides the fragment's whole
 * view, and tapping the other image opens a fixed store web page through whatever app handles
 * ACTION_VIEW.
 */
package de.brivivo.windmeterconverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Werbung extends Fragment{

    private ImageView but;
    private ImageView img;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False keeps the inflater from attaching the view itself; the fragment manager attaches
        // the returned root.
        View v = inflater.inflate(R.layout.fragment_werbung, container, false);

        but = (ImageView) v.findViewById(R.id.close);
        img = (ImageView) v.findViewById(R.id.anzeige);

        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getView returns the root built in onCreateView; GONE also frees its layout
                // space, and nothing in this class makes it visible again.
                getView().setVisibility(View.GONE);
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=de.brivivo.trimmmaster"));
               startActivity(browserIntent);
            }
        });
        return v;
        }
    }
