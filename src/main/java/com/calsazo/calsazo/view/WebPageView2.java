/*
 * Exposes a BridgeWebView with book name, author and publisher texts and a face image; every
 * member is a getter for a caller to fill.
 */
package com.calsazo.calsazo.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public interface WebPageView2 extends BaseView{

    BridgeWebView getWebView();

    TextView getBookNameView();


    TextView getAuthorView();

    TextView getPublisherView();

    ImageView getFaceView();
}
