/*
 * Groups two update entries, an UpdateForceEntity and an UpdatePromptEntity, so one object can
 * carry either of them or both.
 */
package com.calsazo.calsazo.model.bean;

public class VersionUpdateEntity extends BaseBean {

    /**
     * Both start null and are set independently, so callers must check each one before use.
     * Nothing here decides which of the two applies.
     */
    private UpdateForceEntity updateForce;
    private UpdatePromptEntity updatePrompt;

    public void setUpdateForce(UpdateForceEntity updateForce) {
        this.updateForce = updateForce;
    }

    public void setUpdatePrompt(UpdatePromptEntity updatePrompt) {
        this.updatePrompt = updatePrompt;
    }

    public UpdateForceEntity getUpdateForce() {
        return updateForce;
    }

    public UpdatePromptEntity getUpdatePrompt() {
        return updatePrompt;
    }

}
