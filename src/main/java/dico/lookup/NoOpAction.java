/*
 * Action implementation whose perform has an empty body.
 */
package dico.lookup;

import callback.Action;

public final class NoOpAction implements Action {
    
    @Override
    public final void perform() {
    }
}
