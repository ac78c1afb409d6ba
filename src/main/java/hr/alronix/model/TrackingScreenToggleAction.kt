package hr.alronix.model

/** On/off switch of a rule row; switches the rule the other way. */
internal class TrackingScreenToggleAction(
    private val vm: AppViewModel,
    private val trigger: Trigger,
) : () -> Unit {
    override fun invoke() {
        // Only the id is passed; the view model does the switching.
        vm.toggleTrigger(trigger.id)
    }
}
