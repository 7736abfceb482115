package actionsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with one action button; its click runs [onActionClick], which the opener sets (as
 * AttributeModal does with handleClickCallback).
 */
class ActionBottomSheet : BottomSheetDialogFragment() {

    var onActionClick: () -> Unit = {}
}
