/*
 * Adds horizontal spacing to RecyclerView items: every item gets a left inset equal to the dp_15
 * dimension, and the item at the last adapter position gets the same inset on its right as well.
 */
package com.calsazo.calsazo.adapter.main;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calsazo.calsazo.R;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
	{
		outRect.left = (int)parent.getResources().getDimension(R.dimen.dp_15);
		// The last item also gets the spacing on its right side.
		if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
		{
			outRect.right = outRect.left;
		}
	}
}
