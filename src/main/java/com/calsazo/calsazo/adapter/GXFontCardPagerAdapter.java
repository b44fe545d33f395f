/*
 * Pages through word cards in a ViewPager. setWords replaces the word list, and instantiateItem
 * fills a recycled or newly inflated card with the word's front image, preloads the detail and
 * stroke images, wires a flip listener and, when the word has reading audio, a voice button. Flip
 * and voice taps go through CardFlipClickListener and VoicePlayClickListener, which read words,
 * context, sourceName and wordClickListener directly from this adapter. voiceViews is kept aligned
 * with page positions so that playVoiceAt and resetVoiceAt can reach a page's voice button by
 * index. destroyItem puts a detached view in that slot and returns the card to a reuse pool.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.gxcourse.GXFontCardBean;
import com.calsazo.calsazo.util.FlipAnimation;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GXFontCardPagerAdapter extends PagerAdapter {

    /**
     * These three fields are package-visible so that the click listeners in this package can read
     * them at tap time.
     */
    Context    context;
    String     sourceName;
    OnWordClickListener wordClickListener;

    /**
     * Owned by the adapter: setWords copies into it instead of keeping the caller's list, so later
     * changes to that list do not show until setWords is called again.
     */
    List<GXFontCardBean.WordListBean> words = new ArrayList<>();

    /**
     * Cards removed by destroyItem; obtainItemView reuses the last one before it inflates a new
     * layout.
     */
    private LinkedList<View> recycledViews = new LinkedList<>();

    /**
     * One entry per page position, with a detached placeholder for words with no audio or pages
     * not currently instantiated. playVoiceAt and resetVoiceAt index into this list.
     */
    private List<LottieAnimationView> voiceViews = new ArrayList<>();
    /**
     * Loaded once in the constructor, on the calling thread, and shared by every voice button that
     * has audio.
     */
    private LottieComposition         voiceComposition;

    public GXFontCardPagerAdapter(Context context) {
        this.context = context;
        voiceComposition = LottieComposition.Factory.fromFileSync(context, "font_card_voice_play.json");
    }

    /**
     * Replaces the whole list and the source name that VoicePlayClickListener sends with its
     * tracking event, then tells the pager to refresh.
     */
    public void setWords(List<GXFontCardBean.WordListBean> newWords, String soureName) {
        words.clear();
        words.addAll(newWords);

        this.sourceName = soureName;
        notifyDataSetChanged();
    }

    /**
     * Shows only the voice view at index and hides every other entry, placeholders included; an
     * index out of range hides them all. On a posted runnable the target is then started, rewound
     * to progress 0 and paused, so it stays visible on its first frame, and since it is no longer
     * animating, a later tap starts it again.
     */
    public void playVoiceAt(int index) {

        for (int i = 0; i < voiceViews.size(); i++) {
            if (i != index) {
                voiceViews.get(i).setVisibility(View.INVISIBLE);
            } else {
                voiceViews.get(i).setVisibility(View.VISIBLE);
                // A copy of the loop variable so the anonymous Runnable can capture it.
                int finalIndex = i;
                voiceViews.get(i).post(new Runnable() {
                    @Override
                    public void run() {
                        voiceViews.get(finalIndex).playAnimation();
                        voiceViews.get(finalIndex).setProgress(0.f);
                        voiceViews.get(finalIndex).pauseAnimation();
                    }
                });


            }
        }
    }

    /**
     * Does nothing when index is past the end of voiceViews. It also does nothing when isAnimating() on that
     * view returns false.
     */
    public void resetVoiceAt(int index) {
        if (voiceViews.size() <= index) {
            return;
        }
        if (!voiceViews.get(index).isAnimating()) {
            return;
        }
        // The pause and rewind are posted, so they run later on the view's message queue and not
        // during this call.
        voiceViews.get(index).post(new Runnable() {
            @Override
            public void run() {
                voiceViews.get(index).pauseAnimation();
                voiceViews.get(index).setProgress(0.f);
            }
        });
    }

    @Override
    public int getCount() {
        return words.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The back image is hidden first because a recycled card may still show it from an earlier
        // onFlipToBack.
        View item = obtainItemView(container);

        ImageView     bgView        = item.findViewById(R.id.iv_bg);
        ImageView     backFontView  = item.findViewById(R.id.iv_back_font);
        LinearLayout  clickLayout   = item.findViewById(R.id.ll_click);
        ConstraintLayout groupLayout = item.findViewById(R.id.cl_group);
        backFontView.setVisibility(View.INVISIBLE);

        // Only the front image is shown now; the detail image and the stroke GIF are only
        // preloaded so the flip can show them without a fresh fetch.
        Glide.with(bgView).load(words.get(position).getCardImageUrl()).into(bgView);
        //预加载背面的图片
        Glide.with(bgView).load(words.get(position).getDetailImageUrl()).preload();
        Glide.with(bgView).asGif()
                .load(words.get(position).getStrokesImageUrl()).preload();

        LottieAnimationView voiceView = item.findViewById(R.id.iv_voice);

        // Words with no reading audio hide the button. A detached view is still stored in
        // voiceViews at this position so that indexes keep matching page positions.
        if (StringUtils.isEmpty(words.get(position).getReadingAudioUrl())) {
            voiceView.setVisibility(View.GONE);
            putVoiceView(position, new LottieAnimationView(context));
        } else {
            voiceView.setVisibility(View.VISIBLE);
            voiceView.setComposition(voiceComposition);

            // The pause is posted so it runs after the composition is set, leaving the button
            // stopped until it is tapped.
            voiceView.post(new Runnable() {
                @Override
                public void run() {
                    voiceView.pauseAnimation();
                }
            });

            // Stored at this page's index so playVoiceAt and resetVoiceAt reach the real button
            // and not a placeholder.
            putVoiceView(position, voiceView);


            voiceView.setOnClickListener(new VoicePlayClickListener(GXFontCardPagerAdapter.this, voiceView, position));
        }

        // A new animation for each instantiation, lasting 1000 ms. Its listener captures this
        // card's views and position, showing the detail image and stroke GIF on the back and the
        // card image again on the front.
        FlipAnimation flipAnimation = new FlipAnimation();
        flipAnimation.setDuration(1000);

        flipAnimation.setFlipAnimationListener(new FlipAnimation.FlipAnimationListener() {
            @Override
            public void onFlipToBack() {
                //翻到背面：详情图和笔顺图
                Glide.with(bgView).load(words.get(position).getDetailImageUrl())
                        .into(bgView);
                backFontView.setVisibility(View.VISIBLE);
                Glide.with(backFontView).asGif().
                        load(words.get(position).getStrokesImageUrl())
                        .into(backFontView);
            }

            @Override
            public void onFlipToFront() {

                backFontView.setVisibility(View.INVISIBLE);
                Glide.with(bgView).load(words.get(position).getCardImageUrl())
                        .into(bgView);
            }
        });
        // The tap target is the background image, but the animation runs on the whole group
        // layout, so front and back content turn together.
        bgView.setOnClickListener(new CardFlipClickListener(GXFontCardPagerAdapter.this, groupLayout, flipAnimation, position));

        // The view itself is the key object that isViewFromObject matches by identity.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view leaves the container before it enters the reuse pool. This position's voice
        // entry is then swapped for a detached view, so playVoiceAt and resetVoiceAt no longer act
        // on a button that has left the screen.
        container.removeView((View) object);
        recycleItemView((View) object);
        putVoiceView(position, new LottieAnimationView(context));
    }

    /**
     * Pads voiceViews with detached views up to position, then sets that slot. Example: with size
     * 2 and position 4, indexes 2, 3 and 4 are added, then index 4 is overwritten with view.
     */
    private void putVoiceView(int position, LottieAnimationView view) {
        while (voiceViews.size() <= position) {
            voiceViews.add(new LottieAnimationView(context));
        }
        voiceViews.set(position, view);
    }

    /**
     * removeLast hands out the most recently recycled card first.
     */
    private View obtainItemView(ViewGroup container) {
        if (recycledViews.size() == 0) {
            return LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_gx_font_card, container, false);
        } else {
            return recycledViews.removeLast();
        }
    }

    public void setWordClickListener(OnWordClickListener listener) {
        this.wordClickListener = listener;
    }

    private void recycleItemView(View itemView) {
        recycledViews.add(itemView);
    }

    public interface OnWordClickListener {
        void onWordSelected(int position, int wordId);
    }
}
