/*
 * Bottom sheet fragment that lists DialogItem entries through DialogSheetAdapter, with a title, a
 * hint, optional search and a row of chips for the checked items. setData must run before the view
 * is created, because onViewCreated reads the adapter, title, hint and search flag only once. The
 * mIsShown flag ignores repeated show calls until a dismissal. The keyboard listener is registered
 * in onResume and released in onStop. updateDialog waits for the STARTED state before it rebuilds
 * the chips and recolors the hint.
 */
package mk.mcc.android.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import kotlinx.coroutines.launch

import mk.mcc.android.R
import mk.mcc.android.databinding.BottomSheetBinding
import mk.mcc.android.utils.KeyboardUtil
import mk.mcc.android.utils.getSearchTextWatcher
import mk.mcc.android.view.adapter.DialogItem
import mk.mcc.android.view.adapter.DialogSheetAdapter

class BottomDialog : BottomSheetDialogFragment() {

    lateinit var mBinding: BottomSheetBinding
    private var mAdapter: DialogSheetAdapter? = null

    private var mTextWatcher: TextWatcher? = null
    private var mTitle: String? = null
    private var mHint: String? = null
    /**
     * Set by show and cleared by both dismiss paths, so a second show while visible is a no-op.
     */
    private var mIsShown: Boolean = false
    private var mKeyboardUtils: KeyboardUtil? = null
    private var mIsStatus: Boolean = false
    private var mIsRegion: Boolean = false
    private var mShowSearch: Boolean = false
    override fun show(manager: FragmentManager, tag: String?) {
        if (!mIsShown) {
            mIsShown = true
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        mIsShown = false
        super.dismiss()
    }

    /**
     * This is also cleared here so that a dismissal that bypasses dismiss() still allows the sheet
     * to be shown again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mIsShown = false
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = BottomSheetBinding.inflate(inflater, container, false)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mKeyboardUtils = KeyboardUtil(requireActivity(), requireView())
        mBinding.rBottomSheetItems.apply {
            layoutManager = LinearLayoutManager(context)
            // If setData was not called, mAdapter is null and the list stays empty.
            adapter = mAdapter
        }
        Log.d("ViewCreated", "Now")
        mBinding.rBottomSheetTitle.text = mTitle

        // The hint is made visible even when mHint is null.
        mBinding.rBottomSheetHint.run {
            visibility = View.VISIBLE
            text = mHint
        }

        // setData should run before the view is created; without an adapter no search watcher is attached.
        mTextWatcher = mAdapter?.getSearchTextWatcher()
        mTextWatcher?.let { mBinding.rSearchText.addTextChangedListener(it) }
        // Visibility follows showSearch, but the watcher is attached either way.
        mBinding.rSearchText.visibility = if (mShowSearch) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // onStop nulls the helper, so returning to the foreground rebuilds it before registering.
        if (mKeyboardUtils == null) {
            mKeyboardUtils = KeyboardUtil(requireActivity(), requireView())
        }
        mKeyboardUtils?.registerDialogKeyboardListener()
    }

    fun setData(
        list: List<DialogItem>,
        clickHandler: DialogSheetAdapter.DialogItemClickHandler,
        title: String? = null,
        hint: String? = null,
        isRegion: Boolean = false,
        showSearch: Boolean = true,
        isStatus: Boolean = false
    ) {
        // Each call builds a new adapter, but the RecyclerView receives it only in onViewCreated,
        // so calling this after view creation does not swap the shown list.
        mAdapter = DialogSheetAdapter(clickHandler, isRegion, isStatus)
        mAdapter!!.replaceItems(list)
        mTitle = title
        mHint = hint
        mIsRegion = isRegion
        mShowSearch = showSearch
        mIsStatus = isStatus
    }

    override fun onStop() {
        super.onStop()
        mKeyboardUtils?.unRegisterKeyboardListener()
        mKeyboardUtils = null
        // Clears the query for the next opening, which also notifies the attached search watcher.
        mBinding.rSearchText.text = null
    }

    fun updateDialog(
        dialogItems: List<DialogItem>,
        listener: CompoundButton.OnCheckedChangeListener? = null
    ) {
        lifecycleScope.launch {
            // The block runs only while the fragment is at least STARTED, so mBinding is inflated
            // before chips and hint are touched.
            whenStarted {
                addChips(
                    mBinding.rBottomSheetChips,
                    dialogItems.filter { it.isChecked },
                    listener
                )
                // Highlight the hint once exactly three items are selected
                if (dialogItems.filter { it.isChecked }.size == 3) {
                    mBinding.rBottomSheetHint.setTextColor(
                        mBinding.rBottomSheetHint.context.getColor(
                            R.color.blush_pink
                        )
                    )
                } else {
                    // Any other count, whether 2 or 4, sets the hint back to steel.
                    mBinding.rBottomSheetHint.setTextColor(
                        mBinding.rBottomSheetHint.context.getColor(
                            R.color.steel
                        )
                    )
                }
            }
        }
    }

    private fun addChips(
        chipGroup: ChipGroup,
        dialogItems: List<DialogItem>,
        listener: CompoundButton.OnCheckedChangeListener? = null
    ) {
        // Chips are rebuilt from scratch on each update, and all of them share the single
        // listener.
        chipGroup.removeAllViews()
        dialogItems.forEach { dialogItem ->
            val chip =
                LayoutInflater.from(chipGroup.context).inflate(R.layout.chip_filter, null) as? Chip
            chip?.let { c ->
                c.text = dialogItem.name ?: dialogItem.value
                c.isChecked = dialogItem.isChecked
                c.isCheckable = true
                // The listener is attached after isChecked is set, so the initial state does not
                // fire it.
                c.setOnCheckedChangeListener(listener)
            }
            chipGroup.addView(chip)
        }
    }

    fun hideDialog() {
        // Dismisses the dialog directly, and mIsShown is reset through onDismiss, which the
        // fragment receives as the dialog's dismiss listener.
        dialog?.dismiss()
        // hideDialog can be called before onCreateView has inflated the binding.
        if (::mBinding.isInitialized) {
            mBinding.rSearchText.removeTextChangedListener(mTextWatcher)
        }
        mKeyboardUtils?.unRegisterKeyboardListener()
    }
}
