/*
 * Click handler that closes the presenter's cancel-confirm dialog and then reloads the dub details
 * for the current item's dub id.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

class DubPreVideoPresenterClosure10
  implements View.OnClickListener
{
  final DubPreVideoPresenter presenter;

  DubPreVideoPresenterClosure10(DubPreVideoPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public void onClick(View view)
  {
    this.presenter.cancelConfirm.dismiss();
    this.presenter.getDubDetails(this.presenter.mData.getDubId());
  }
}
