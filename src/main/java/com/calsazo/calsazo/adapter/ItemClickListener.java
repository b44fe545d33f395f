/*
 * Serves two kinds of row click, chosen by the constructor used. Built with a PoemAudioListAdapter
 * and a poem, onClick wraps onClickAdvice in an ItemClickAction closure, passes it to
 * cn.leo.click.d and reports the click through SensorsDataAutoTrackHelper. The advice then sends
 * the poem id to the adapter's OnPoemClickListener. Built with an ArticleListAdapter, onClick
 * diverts to onArticleClick, which follows the same steps with an ItemClickAdvice closure and
 * onClickStaticPart. The two static initializers run in source order at class load, so both static
 * parts exist before any click.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

/**
 * Holds the poem bound to a row so its share area can report that poem's id.
 * Also built for ArticleListAdapter rows, whose click opens the article.
 */
class ItemClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart;

	PoemAudioListAdapter adapter;
	Poem poem;

	ItemClickListener(PoemAudioListAdapter adapter, Poem poem) {
		this.adapter = adapter;
		this.poem = poem;
	}


	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Only the article constructor sets articleAdapter, so a non-null value selects the
		// article path; listeners built with a poem leave it null.
		if (articleAdapter != null) {
			onArticleClick(v);
			return;
		}
		try {
			// The click aspect decides whether onClickAdvice runs for this click
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			cn.leo.click.d clickAspect = cn.leo.click.d.d();
			clickAspect.a(new ItemClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	static {
		initJoinPoints();
	}

	static final void onClickAdvice(ItemClickListener o, View v, JoinPoint joinPoint) {
		// A null listener means nothing was registered through setOnClickListener, and the click
		// is then dropped without effect.
		if (o.adapter.onPoemClickListener != null) {
			o.adapter.onPoemClickListener.onPoemClick(o.poem.getPoemId());
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("PoemAudioListAdapter.java", ItemClickListener.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListAdapter$2", "android.view.View", "v", "", "void"), 188);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart onClickStaticPart = null;

	ArticleListAdapter articleAdapter;

	int itemStyle;

	ArticleInfo article;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		// Prepares the join-point static part used only by onArticleClick, separate from
		// staticPart used by the poem path.
		Factory factory = new Factory("ArticleListStyle1AndStyle2Adapter.java", ItemClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1AndStyle2Adapter$1",
						"android.view.View", "view", "", "void"), 167);
	}

	ItemClickListener(ArticleListAdapter articleAdapter, int itemStyle, ArticleInfo article){
		this.articleAdapter = articleAdapter;
		this.itemStyle = itemStyle;
		this.article = article;
	}

	static final void onClickBody(ItemClickListener listener, View v, JoinPoint joinPoint) {
		// Continues only when checkNetworkAndNotify returns true for the presenter's context;
		// otherwise the click ends here.
		if(NetworkAndTextUtils.checkNetworkAndNotify(listener.articleAdapter.presenter.getContext())) {
			if (listener.itemStyle == 2) {

			}

			listener.articleAdapter.presenter.showError(listener.article.getArticleId());
		}
	}

	@SensorsDataInstrumented
	private void onArticleClick(View v) {
		try {
			// 点击逻辑经切面包装后执行，随后上报点击埋点
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
			cn.leo.click.d clickAspect = cn.leo.click.d.d();
			Object[] args = {this, v, joinPoint};
			clickAspect.a(new ItemClickAdvice(args).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable thrown) {
			// Same rethrow as sneakyThrow: any Throwable, checked or not, leaves onArticleClick
			// unchanged.
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
