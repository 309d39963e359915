/*
 * Holds ViewThreatStatusBinding's inflate reference as a function of inflater and parent.
 */
package code.ui.widget.protection

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.ViewThreatStatusBinding

internal val FACTORY: (LayoutInflater, ViewGroup) -> ViewThreatStatusBinding =
    ViewThreatStatusBinding::inflate
