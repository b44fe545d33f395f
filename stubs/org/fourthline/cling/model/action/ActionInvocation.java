// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Action;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call of an action: its input arguments, and its output arguments or its failure once done.
 */
public class ActionInvocation {

    private final Action action;
    private final Map<String, String> input = new LinkedHashMap<>();
    private final Map<String, String> output = new LinkedHashMap<>();
    private ActionException failure;

    public ActionInvocation(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public void setInput(String name, Object value) {
        input.put(name, value == null ? "" : value.toString());
    }

    public Map<String, String> getInput() {
        return input;
    }

    /** The value of an output argument, or null. */
    public String getOutput(String name) {
        return output.get(name);
    }

    public void setOutput(String name, String value) {
        output.put(name, value);
    }

    public ActionException getFailure() {
        return failure;
    }

    public void setFailure(ActionException failure) {
        this.failure = failure;
    }
}
