/*
 * Connects MainSecondFragment's layout views to its fields and routes their clicks to a single
 * handler, in ButterKnife's view-binder form. bind lets the base binder fill the inherited fields
 * first. It then looks up each required view by id inside source, casts it into the matching field
 * on target, and gives the clickable ones a debouncing listener that calls target.onViewClicked.
 * unbind reverses the field part: after the base unbind it clears each field that bind assigned,
 * but it leaves the listeners in place.
 */
package com.calsazo.calsazo.view.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.fragment.BaseFragment$$ViewBinder;

/**
 * T is bounded by MainSecondFragment, so each field assignment below is checked against that
 * fragment's declared fields, and the base binder, typed on the same T, handles the fields it
 * owns.
 */
public class MainSecondFragment$$ViewBinder<T extends MainSecondFragment> extends BaseFragment$$ViewBinder<T> {

    /**
     * target is final because the anonymous listeners below capture it. source is the root the
     * finder searches and is passed on as an Object to fit the finder's signature.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binds the inherited fields before this class's own. unbind mirrors this by also calling
        // its super method first.
        super.bind(finder, target, source);
        // findRequiredView throws if source holds no view with this id, and the quoted description
        // names the field in that error. castView then casts the found View to the field's
        // declared type and reports a mismatch using the same description.
        target.ivHeaderBg = finder.castView(finder.findRequiredView((Object) source, R.id.ivHeaderBg, "field 'ivHeaderBg'"), R.id.ivHeaderBg, "field 'ivHeaderBg'");
        // The description mentions both a field and a method because this view fills ivUserHead
        // and also gets a click listener. Keeping it in the local view avoids a second lookup when
        // the listener is attached.
        View view = finder.findRequiredView((Object) source, R.id.ivUserHead, "field 'ivUserHead' and method 'onViewClicked'");
        target.ivUserHead = finder.castView(view, R.id.ivUserHead, "field 'ivUserHead'");

        // Every listener in this method forwards to the same onViewClicked, so that method has to
        // tell the clicks apart by the view it receives, for example by its id. The debouncing
        // base ignores a click that arrives before the reset from the previous debounced click has
        // run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The local view is reassigned here and in each later block that sets both a field and a
        // listener. Each listener still lands on the right view because setOnClickListener runs
        // before the next reassignment.
        view = finder.findRequiredView((Object) source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView((Object) source, R.id.ivUserInfoModify, "field 'ivUserInfoModify' and method 'onViewClicked'");
        target.ivUserInfoModify = finder.castView(view, R.id.ivUserInfoModify, "field 'ivUserInfoModify'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView((Object) source, R.id.tvUserAge, "field 'tvUserAge' and method 'onViewClicked'");
        target.tvUserAge = finder.castView(view, R.id.tvUserAge, "field 'tvUserAge'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views that have no click method are bound in a single expression, and their descriptions
        // leave out the "and method" part.
        target.titleImage = finder.castView(finder.findRequiredView((Object) source, R.id.title_image, "field 'titleImage'"), R.id.title_image, "field 'titleImage'");
        target.titleText = finder.castView(finder.findRequiredView((Object) source, R.id.title_text, "field 'titleText'"), R.id.title_text, "field 'titleText'");
        target.llTitle = finder.castView(finder.findRequiredView((Object) source, R.id.llTitle, "field 'llTitle'"), R.id.llTitle, "field 'llTitle'");
        target.tvRecentTitle = finder.castView(finder.findRequiredView((Object) source, R.id.tvRecentTitle, "field 'tvRecentTitle'"), R.id.tvRecentTitle, "field 'tvRecentTitle'");
        // The result is stored without castView, which compiles because the field's type takes a
        // plain View. The listener is then attached through the field instead of the local view.
        target.ivRecentMoreTouchBound = finder.findRequiredView((Object) source, R.id.ivRecentMoreTouchBound, "field 'ivRecentMoreTouchBound' and method 'onViewClicked'");

        target.ivRecentMoreTouchBound.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivRecentMore = finder.castView(finder.findRequiredView((Object) source, R.id.ivRecentMore, "field 'ivRecentMore'"), R.id.ivRecentMore, "field 'ivRecentMore'");
        target.recentlyRv = finder.castView(finder.findRequiredView((Object) source, R.id.recentlyRv, "field 'recentlyRv'"), R.id.recentlyRv, "field 'recentlyRv'");
        target.recentGroup = finder.castView(finder.findRequiredView((Object) source, R.id.recentGroup, "field 'recentGroup'"), R.id.recentGroup, "field 'recentGroup'");
        target.tvCollectTitle = finder.castView(finder.findRequiredView((Object) source, R.id.tvCollectTitle, "field 'tvCollectTitle'"), R.id.tvCollectTitle, "field 'tvCollectTitle'");
        // Same pattern as ivRecentMoreTouchBound: the view is stored uncast and clicked through
        // the field, while ivCollectMore on the following lines gets no listener.
        target.ivCollectMoreTouchBound = finder.findRequiredView((Object) source, R.id.ivCollectMoreTouchBound, "field 'ivCollectMoreTouchBound' and method 'onViewClicked'");

        target.ivCollectMoreTouchBound.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivCollectMore = finder.castView(finder.findRequiredView((Object) source, R.id.ivCollectMore, "field 'ivCollectMore'"), R.id.ivCollectMore, "field 'ivCollectMore'");
        target.collectRv = finder.castView(finder.findRequiredView((Object) source, R.id.collectRv, "field 'collectRv'"), R.id.collectRv, "field 'collectRv'");
        target.collectGroup = finder.castView(finder.findRequiredView((Object) source, R.id.collectGroup, "field 'collectGroup'"), R.id.collectGroup, "field 'collectGroup'");
        target.tvMyBoughtTitle = finder.castView(finder.findRequiredView((Object) source, R.id.tvMyBoughtTitle, "field 'tvMyBoughtTitle'"), R.id.tvMyBoughtTitle, "field 'tvMyBoughtTitle'");
        target.rvMyBought = finder.castView(finder.findRequiredView((Object) source, R.id.rvMyBought, "field 'rvMyBought'"), R.id.rvMyBought, "field 'rvMyBought'");
        target.rlMyBought = finder.castView(finder.findRequiredView((Object) source, R.id.rlMyBought, "field 'rlMyBought'"), R.id.rlMyBought, "field 'rlMyBought'");
        target.myBoughtGroup = finder.castView(finder.findRequiredView((Object) source, R.id.myBoughtGroup, "field 'myBoughtGroup'"), R.id.myBoughtGroup, "field 'myBoughtGroup'");
        target.llVariables = finder.castView(finder.findRequiredView((Object) source, R.id.llVariables, "field 'llVariables'"), R.id.llVariables, "field 'llVariables'");
        target.tvGuess = finder.castView(finder.findRequiredView((Object) source, R.id.tvGuess, "field 'tvGuess'"), R.id.tvGuess, "field 'tvGuess'");
        target.rvGuess = finder.castView(finder.findRequiredView((Object) source, R.id.rvGuess, "field 'rvGuess'"), R.id.rvGuess, "field 'rvGuess'");
        target.rlGuess = finder.castView(finder.findRequiredView((Object) source, R.id.rlGuess, "field 'rlGuess'"), R.id.rlGuess, "field 'rlGuess'");
        target.guessGroup = finder.castView(finder.findRequiredView((Object) source, R.id.guessGroup, "field 'guessGroup'"), R.id.guessGroup, "field 'guessGroup'");
        target.nscroll = finder.castView(finder.findRequiredView((Object) source, R.id.nscroll, "field 'nscroll'"), R.id.nscroll, "field 'nscroll'");
        target.header = finder.castView(finder.findRequiredView((Object) source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
        target.bgLayout = finder.castView(finder.findRequiredView((Object) source, R.id.bgLayout, "field 'bgLayout'"), R.id.bgLayout, "field 'bgLayout'");
        target.tvStudyBottom = finder.castView(finder.findRequiredView((Object) source, R.id.tvStudyBottom, "field 'tvStudyBottom'"), R.id.tvStudyBottom, "field 'tvStudyBottom'");
        // vUnLogin is also stored without a cast, but unlike the touch-bound views it gets no
        // listener.
        target.vUnLogin = finder.findRequiredView((Object) source, R.id.vUnLogin, "field 'vUnLogin'");
        target.ivUnLogin = finder.castView(finder.findRequiredView((Object) source, R.id.ivUnLogin, "field 'ivUnLogin'"), R.id.ivUnLogin, "field 'ivUnLogin'");
        // rtvUnLogin both fills a field and takes a listener, so it reuses the local view in the
        // same way as the header views above.
        view = finder.findRequiredView((Object) source, R.id.rtvUnLogin, "field 'rtvUnLogin' and method 'onViewClicked'");
        target.rtvUnLogin = finder.castView(view, R.id.rtvUnLogin, "field 'rtvUnLogin'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.unLoginGroup = finder.castView(finder.findRequiredView((Object) source, R.id.unLoginGroup, "field 'unLoginGroup'"), R.id.unLoginGroup, "field 'unLoginGroup'");
        target.ageGroup = finder.castView(finder.findRequiredView((Object) source, R.id.ageGroup, "field 'ageGroup'"), R.id.ageGroup, "field 'ageGroup'");
        target.emptyGroup = finder.castView(finder.findRequiredView((Object) source, R.id.emptyGroup, "field 'emptyGroup'"), R.id.emptyGroup, "field 'emptyGroup'");
        view = finder.findRequiredView((Object) source, R.id.ivChange, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = finder.castView(view, R.id.ivChange, "field 'ivChange'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The layout id uses underscores while the field is camel case. The lookup uses only the
        // id; the field name appears only in the error description.
        target.ivToLeft1 = finder.castView(finder.findRequiredView((Object) source, R.id.iv_to_left_1, "field 'ivToLeft1'"), R.id.iv_to_left_1, "field 'ivToLeft1'");
        target.ivGif = finder.castView(finder.findRequiredView((Object) source, R.id.ivGif, "field 'ivGif'"), R.id.ivGif, "field 'ivGif'");
        // The id R.id.rtvOK and the field rtvOk differ in letter case. Both the lookup and
        // castView use the id, while the descriptions use the field name.
        view = finder.findRequiredView((Object) source, R.id.rtvOK, "field 'rtvOk' and method 'onViewClicked'");
        target.rtvOk = finder.castView(view, R.id.rtvOK, "field 'rtvOk'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rlFrame = finder.castView(finder.findRequiredView((Object) source, R.id.rlFrame, "field 'rlFrame'"), R.id.rlFrame, "field 'rlFrame'");
        target.rlEmpty = finder.castView(finder.findRequiredView((Object) source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'");
        target.tvStudyPlanTitle = finder.castView(finder.findRequiredView((Object) source, R.id.tvStudyPlanTitle, "field 'tvStudyPlanTitle'"), R.id.tvStudyPlanTitle, "field 'tvStudyPlanTitle'");
        // A third touch-bound view, bound and given a listener the same way as the recent and
        // collect ones.
        target.ivStudyPlanMoreTouchBound = finder.findRequiredView((Object) source, R.id.ivStudyPlanMoreTouchBound, "field 'ivStudyPlanMoreTouchBound' and method 'onViewClicked'");

        target.ivStudyPlanMoreTouchBound.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivStudyPlanMore = finder.castView(finder.findRequiredView((Object) source, R.id.ivStudyPlanMore, "field 'ivStudyPlanMore'"), R.id.ivStudyPlanMore, "field 'ivStudyPlanMore'");
        target.studyPlanRv = finder.castView(finder.findRequiredView((Object) source, R.id.studyPlanRv, "field 'studyPlanRv'"), R.id.studyPlanRv, "field 'studyPlanRv'");
        target.studyPlanGroup = finder.castView(finder.findRequiredView((Object) source, R.id.studyPlanGroup, "field 'studyPlanGroup'"), R.id.studyPlanGroup, "field 'studyPlanGroup'");

        ((View) finder.findRequiredView((Object) source, R.id.rtvEmpty, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {

            // rtvEmpty, looked up just above, gets only a listener and no field, so unbind has
            // nothing to clear for it.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        ((View) finder.findRequiredView((Object) source, R.id.tvRefresh, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {

            // tvRefresh is handled like rtvEmpty: it is looked up only so the listener can be
            // attached.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind clears only the fields. The listeners set in bind stay on their views and keep their
     * captured reference to target for as long as those views hold them.
     */
    @Override
	public void unbind(T target) {
        // Base fields are cleared first, then this class's fields in the same order that bind
        // assigned them.
        super.unbind(target);
        target.ivHeaderBg = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.ivUserInfoModify = null;
        target.tvUserAge = null;
        target.titleImage = null;
        target.titleText = null;
        target.llTitle = null;
        target.tvRecentTitle = null;
        target.ivRecentMoreTouchBound = null;
        target.ivRecentMore = null;
        target.recentlyRv = null;
        target.recentGroup = null;
        target.tvCollectTitle = null;
        target.ivCollectMoreTouchBound = null;
        target.ivCollectMore = null;
        target.collectRv = null;
        target.collectGroup = null;
        target.tvMyBoughtTitle = null;
        target.rvMyBought = null;
        target.rlMyBought = null;
        target.myBoughtGroup = null;
        target.llVariables = null;
        target.tvGuess = null;
        target.rvGuess = null;
        target.rlGuess = null;
        target.guessGroup = null;
        target.nscroll = null;
        target.header = null;
        target.bgLayout = null;
        target.tvStudyBottom = null;
        target.vUnLogin = null;
        target.ivUnLogin = null;
        target.rtvUnLogin = null;
        target.unLoginGroup = null;
        target.ageGroup = null;
        target.emptyGroup = null;
        target.ivChange = null;
        target.ivToLeft1 = null;
        target.ivGif = null;
        target.rtvOk = null;
        target.rlFrame = null;
        target.rlEmpty = null;
        target.tvStudyPlanTitle = null;
        target.ivStudyPlanMoreTouchBound = null;
        target.ivStudyPlanMore = null;
        target.studyPlanRv = null;
        // studyPlanGroup is the last field bind stores. rtvEmpty and tvRefresh were never kept in
        // fields, so the list ends here.
        target.studyPlanGroup = null;
    }
}
