/*
 * Click handler for the upload-error dialog: it dismisses the dialog first, then retries the audio
 * upload through the presenter.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

class DubPreVideoPresenterClosure14
  implements View.OnClickListener
{
  final DubPreVideoPresenter presenter;

  DubPreVideoPresenterClosure14(DubPreVideoPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public void onClick(View view)
  {
    this.presenter.uploadErrorDialog.dismiss();
    this.presenter.uploadAudio();
  }
}
