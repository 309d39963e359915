/*
 * Lets the terms presenter show the terms text and set whether they are accepted.
 */
package code.ui.main_more.settings.terms;

import code.ui._base.ActivityHost;

public interface TermsView extends ActivityHost {
    void showTerms(String terms);

    void setTermsAccepted(boolean value);
}
