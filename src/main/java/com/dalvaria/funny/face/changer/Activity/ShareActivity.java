/*
 * Shows an image passed in by URI and lets the user share it or follow store links. onCreate reads
 * the "ImageUri" extra into imageUri, displays it in the image view and as text, and registers
 * this activity as click listener for ten buttons. onClick dispatches on the clicked view's id.
 * The share buttons build an image SEND intent carrying imageUri, the back button finishes, and
 * the remaining buttons open fixed web addresses with a VIEW intent.
 */
package com.dalvaria.funny.face.changer.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvaria.funny.face.changer.R;

public class ShareActivity extends Activity
        implements View.OnClickListener
{
    ImageView imageView;
    /**
     * Set once in onCreate and read by every share branch, so it must hold a parseable URI string
     * before any click is handled.
     */
    String imageUri;
    TextView urlView;

    @Override
    public void onClick(View view)
    {
        // Built before the switch but used only by the store-link cases; the share cases create
        // their own intents.
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        switch (view.getId())
        {
        // Clicks from any id not listed below are ignored.
        default:
            return;
        case R.id.btn_back:
            finish();
            return;
        case R.id.titleImgBtn:
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.nature.photo.frame"));
            startActivity(viewIntent);
            return;
        case R.id.btn_whatsapp:
            try
            {
                // The SEND intent carries the image as EXTRA_STREAM with a wildcard image type,
                // and setPackage limits the target to that one app package.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
                shareIntent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(shareIntent, "Your Awesome Text and Pic..."));
                return;
            }
            catch (Exception e)
            {
                // Any exception while building or launching the share lands here, showing a short
                // toast naming the app, and the click then ends.
                Toast.makeText(this, "whatsapp is not installed in your device !", Toast.LENGTH_SHORT).show();
                return;
            }
        case R.id.btn_instagram:
            try
            {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
                shareIntent.setPackage("com.instagram.android");
                startActivity(Intent.createChooser(shareIntent, "Your Awesome Text and Pic..."));
                return;
            }
            catch (Exception e)
            {
                Toast.makeText(this, "instagram is not installed in your device !", Toast.LENGTH_SHORT).show();
                return;
            }
        case R.id.btn_facebook:
            try
            {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
                shareIntent.setPackage("com.facebook.katana");
                startActivity(Intent.createChooser(shareIntent, "..."));
                return;
            }
            catch (Exception e)
            {
                Toast.makeText(this, "facebook is not installed in your device !", Toast.LENGTH_SHORT).show();
                return;
            }
        // Unlike the three app-specific cases, no package is set and there is no try block. The
        // chooser lists every app that accepts an image SEND, and an exception here propagates.
        case R.id.btn_other:
        {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
            Intent chooser = Intent.createChooser(shareIntent, "Share image using");
            startActivity(chooser);
            return;
        }
        case R.id.ad_collage_maker:
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.collage.maker"));
            startActivity(viewIntent);
            return;
        case R.id.ad_partical:
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.particle.dispersion.effect"));
            startActivity(viewIntent);
            return;
        case R.id.ad_d_light:
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.faceduallighteffect"));
            startActivity(viewIntent);
            return;
        case R.id.ad_dslr_focus_effect:
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.dslrfocuseffect"));
            startActivity(viewIntent);
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flag is passed as both value and mask so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);
        // The launching intent must include extras with an "ImageUri" string. If it has no extras
        // at all, getExtras returns null and this line throws.
        imageUri = getIntent().getExtras().getString("ImageUri");
        imageView = findViewById(R.id.share_imageview);
        // The same string is later attached to the share intents, so the preview shows exactly
        // what will be shared.
        imageView.setImageURI(Uri.parse(imageUri));
        urlView = findViewById(R.id.url_tv);
        urlView.setText("" + imageUri);
        // Ten ids are registered here, one per case in onClick. A new button needs both a
        // registration here and a matching case, or its clicks do nothing.
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_facebook).setOnClickListener(this);
        findViewById(R.id.btn_whatsapp).setOnClickListener(this);
        findViewById(R.id.btn_instagram).setOnClickListener(this);
        findViewById(R.id.btn_other).setOnClickListener(this);
        findViewById(R.id.ad_collage_maker).setOnClickListener(this);
        findViewById(R.id.ad_partical).setOnClickListener(this);
        findViewById(R.id.ad_d_light).setOnClickListener(this);
        findViewById(R.id.ad_dslr_focus_effect).setOnClickListener(this);
        findViewById(R.id.titleImgBtn).setOnClickListener(this);
    }
}
