/*
 * Click action that asks the view model to open a hit's notice by its uuid.
 */
package hr.alronix.model

internal class TrackingScreenOpenNoticeAction(
    private val vm: AppViewModel,
    private val hit: Hit,
) : () -> Unit {
    override fun invoke() {
        vm.openNotice(hit.uuid)
    }
}
