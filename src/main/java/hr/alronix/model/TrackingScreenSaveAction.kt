package hr.alronix.model

/** On/off switch of a rule row; saves the rule switched the other way. */
internal class TrackingScreenSaveAction(
    private val vm: AppViewModel,
    private val trigger: Trigger,
) : () -> Unit {
    override fun invoke() {
        vm.toggleTrigger(trigger.id)
    }
}
