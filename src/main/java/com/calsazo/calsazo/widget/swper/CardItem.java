/*
 * Holds the image address that SwipeCardAdapter loads for one card.
 */
package com.calsazo.calsazo.widget.swper;

public class CardItem {
    public String imageUrl;
}
