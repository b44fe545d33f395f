package com.calsazo.calsazo.view;

/**
 * What QuestionDragSequenceImgActivity shows; its presenter drives it.
 */
public interface AnimatedPromptView extends BaseView {
}
