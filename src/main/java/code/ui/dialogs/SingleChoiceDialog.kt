/*
 * Presents a bottom sheet list of strings taken from the EXTRA_LIST argument, each wrapped as a
 * question item in a RecyclerView adapter, with an optional header from EXTRA_TITLE. When the
 * adapter reports ACTION_RATED_APP with non-null data, the clicked position goes to the
 * IndexListener and the sheet dismisses; other actions are only logged.
 */
package code.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import code.data.SecretQuestionItem
import code.databinding.DialogFragmentSingleChoiceBinding
import code.list.adapter.ListenerItemsAdapter.HolderItemsAdapter
import code.list.adapter._base.BaseAdapter.ItemClickListener
import code.list.item.SpinnerDropdownQuestionItem
import code.list.utils.ListAction
import code.list.view.SecretQuestionView
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.utils.interfaces.DialogType
import code.utils.interfaces.IndexListener
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class SingleChoiceDialog : BaseBottomSheetDialog<IndexListener, DialogFragmentSingleChoiceBinding>(DialogType.NONE, true), ItemClickListener {

    override fun inflateBinding(
            inflater: LayoutInflater,
            root: ViewGroup?
    ): DialogFragmentSingleChoiceBinding {
        return DialogFragmentSingleChoiceBinding.inflate(inflater, root, false)
    }

    override val headerView: View?
        get() = null
    private var title: String? = null
    private var choices: Array<out String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = getBinding()
        // A title already set on the field is kept over the argument; when both are null the
        // header is left as the layout defines it.
        if (title == null) {
            title = arguments?.getString("EXTRA_TITLE")
        }

        title?.let {
            binding.tvHeader.apply {
                this.text = it
                visibility = View.VISIBLE
            }
        }

        // A fresh empty adapter is made on every view creation and then filled from choices.
        adapter = HolderItemsAdapter(arrayListOf(), this@SingleChoiceDialog)

        binding.recyclerView.apply {
            adapter = this@SingleChoiceDialog.adapter
        }

        if (choices == null) {
            choices = arguments?.getStringArray("EXTRA_LIST")
        }

        // Each string becomes one item in the same order, so choices ["A","B"] put "B" at position
        // 1, the index later passed to onSelected.
        val mtabs = choices?.mapIndexed { position: Int, name: String ->
            SpinnerDropdownQuestionItem(SecretQuestionItem(name))
        }?.toList()

        mtabs?.apply {
            adapter?.replaceItems(this)
        }

        context?.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
        }

        binding.recyclerView.let {
            it.adapter = adapter
            // setHasFixedSize(true) lets the RecyclerView skip re-measuring itself when the
            // adapter contents change.
            it.setHasFixedSize(true)
            it.itemAnimator = DefaultItemAnimator()
        }

    }

    override fun onItemClick(action: ListAction, data: Any?, position: Int) {
        when (action) {
            ListAction.ACTION_RATED_APP-> {
                // A click with null data neither reports a selection nor closes the sheet.
                if (data != null)
                {
                    listener?.onSelected(position)
                    dismiss()
                }
            }

            else -> Tools.Static.logW(W1.r(this), "Unhandled action: $action")
        }
    }

    private var adapter: HolderItemsAdapter<SecretQuestionView, SpinnerDropdownQuestionItem>? = null

    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }
}
