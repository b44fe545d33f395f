/*
 * Click handler holding a presenter and a share JSON object; on click it closes the presenter's
 * dialog first, then hands the unchanged JSON to presenter.wbShare.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import org.json.JSONObject;

class DubPreVideoPresenterClosure4
  implements View.OnClickListener
{
  final DubPreVideoPresenter presenter;
  final JSONObject shareData;

  DubPreVideoPresenterClosure4(DubPreVideoPresenter presenter, JSONObject shareData)
  {
    this.presenter = presenter;
    this.shareData = shareData;
  }
  
  @Override
  public void onClick(View view)
  {
    this.presenter.closeDialog();
    this.presenter.wbShare(this.shareData);
  }
}
