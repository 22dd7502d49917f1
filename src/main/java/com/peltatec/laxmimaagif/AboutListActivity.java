/*
 * Shows a fixed list of quote strings in a ListView, with a banner ad under an action bar titled
 * Quotes. onCreate sets the layout, wraps the quote array in an ArrayAdapter, styles the action
 * bar, loads the banner and attaches to the list a QuoteClickListener built from this activity.
 */
package com.peltatec.laxmimaagif;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutListActivity extends AppCompatActivity {

    /**
     * Each element becomes one list row, and its embedded newlines make that row span several text
     * lines. Rows appear on screen in array order.
     */
    String[] quotes = new String[]{
            "Apni har manokaamna poori hoti paao.\nHappy Lakshmi Puja.",
            "Aapka jeewan khushiyon se bhara ho\nHar kaam safal rahe, har vishwaas poora ho\nLakshmi Poojan poore man se manaye\nDiwali ki hardik shubhkaamnaayein.",
            "Ashirwad bado ka\npyar dosto ka\nduaen sabki\nkaruna Maa Ki\nLaxmi Puja ki hardik shubhkamnaaye.",
            "Be kind and good to everyone\nStay blessed and make life worth\nWish you a Happy Lakshmi Poojan\nIn your life, may happiness take birth.",
            "Chandrama se mile prakaash khushiyon ka\nSampatti aur man ki shanti mile\nLakshmi Poojan ke iss pavan parv par\nKismat ka har taala khule.",
            "Good thoughts, sweet words\nLakshmi poojan is an auspicious day\nToday I ask Goddess Lakshmi\nTo send a blank cheque your way.\nHappy Lakshi Poojan.",
            "Good thoughts, sweet words\nLakshmi poojan is an auspicious day\nToday I ask Goddess Lakshmi\nTo send a blank cheque your way.\nHappy Lakshi Poojan.",
            " Sarvagyay Sarvavarday\nSarvadushtbhaydkree Sarvadukhaharay\nDevi Mahalakshmi Namostutay.",
            "Siddhi Buddhipraday\nDevi Bhuktimuktipradayeenee\nMantramurtay Sada Devi\nMahalakshmi Namostutay.",
            "Easter is a time to rejoice,\nbe thankful, be assured that all is forgiven\nAadhantarhitay Devi\nAadhshakti Maheshwari\nYogajay Yogasambhutay\nMahalakshmi Namostutay.",
            "Sthulsukshmay Maharodray\nMahashakti Mahodray\nMahapaapharay Devi\nMahalakshmi Namostutay.",
            "Padnaasanstithay\nDevi Parbrahmaswaroopeenee\nParmashree Jaganmatra\nMahalakshmi Namostutay.",
            "Aaj lakshmi poojan ka tyohaar hai\nJagmaga raha ye sansaar hai\nMaa ki aaradhana mein talleen ho jaao\nApni har manokaamna poori hoti paao.\nHappy Lakshmi Puja."
    };
    private AdView adView;

    /**
     * Needs the activity theme to supply an action bar, because the result of getSupportActionBar
     * is used without a check. The end state has the up arrow shown, the home button enabled and
     * the bar tinted with colorPrimary.
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Quotes");
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_list);

        // Given only a layout id, ArrayAdapter expects about_text to be a bare TextView and fills
        // it with each string in turn.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.about_text, quotes);

        setupActionBar();

        // A new ad request is sent on every onCreate, including when a configuration change
        // recreates the activity.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        ListView listView = (ListView) findViewById(R.id.aboutlist);
        listView.setAdapter(adapter);

        //Setting click listener for Listview
        listView
                .setOnItemClickListener(new QuoteClickListener(this)
                );

    }

}
