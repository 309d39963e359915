package code.ui.widget

import android.content.res.TypedArray

class StageStyleApplier(private val view: SetLockStageView) : (TypedArray) -> Unit {
    override fun invoke(a: TypedArray) {
        // in here you can read all the custom attributes
        val stage: Int = a.getInt(0, -1)
        // A missing attribute reads as -1 and falls back to ONE; for example, 2 selects the third
        // StepStatus.
        if (stage >= 0) {
            view.currentStage = SetLockStageView.StepStatus.values()[stage]
            return
        }
        view.currentStage = SetLockStageView.StepStatus.ONE
    }
}
