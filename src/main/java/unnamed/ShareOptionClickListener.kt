/*
 * Acts on the dialog option at the clicked index. "file" either packs a local landscape in a
 * background worker behind a progress dialog, or builds a share intent with plain and HTML text
 * that points at the landscape's server file. That intent is launched as a chooser through the
 * fragment's activity-result controller. "square" and "screenshot" set a capture mode and start
 * the sharer, and any other value, including null, does nothing.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeServer

/**
 * options must line up with the dialog's item order, because the clicked index is used to look up
 * the chosen option directly.
 */
internal class ShareOptionClickListener(private val options: Array<String?>, private val isLocal: Boolean, private val host: ScreenshotSharer, private val landscape: LandscapeInfo, private val screenMode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val selectedOption = options[i]
        if ("file" == selectedOption) {
            if (isLocal) {
                host.showProgressDialog()
                // The finish listener is attached before start, so completion cannot be missed.
                val packLandscapeWorker = LoadTask2(landscape, 5)
                val finishSignal = packLandscapeWorker.onFinishSignal
                val onWorkerFinished = CallbackDispatcher2(5,host, packLandscapeWorker)
                finishSignal.addListener(onWorkerFinished)
                packLandscapeWorker.start()
            } else {
                // The sharer's fragment launches the chooser through its activity-result controller.
                val activity = host.fragment
                ListUtils.prepare()
                val text = StringBuilder()
                text.append(LocaleManager.translate("YoWindow Weather"))
                text.append(" | ")
                text.append(LocaleManager.translate("Landscape"))
                // The subject is two translated labels joined with " | ", followed by the manifest
                // name when one is present.
                var name = text.toString()
                val landscapeName = landscape.manifest.name
                if (landscapeName != null) {
                    name = CommonUtils.joinStrings(name, " | ", landscapeName)
                }

                val landscapeId = landscape.id
                // A remote landscape must have an id, because the shared file URL is built from
                // its short id; without one, this throws.
                if (landscapeId != null) {
                    val shortId = LandscapeServer.getShortId(landscapeId)
                    val landscapeUrl = Diagnostics.concat(LandscapeServer.getLandscapeBaseUrl(), "/", shortId, "/landscape.yla")
                    var prompt = MathUtils.newBuilderFive(
                        LocaleManager.translate("YoWindow Weather app required to open the landscape."), "\n",
                        LocaleManager.translate("Download YoWindow Weather"), " https://app-link.example/get\n",
                        LocaleManager.translate("Landscape file")
                    )
                        .append(" ")
                        .append(landscapeUrl).append("\n        \n").toString()

                    var htmlPrompt = StringBuilder()
                        .append("\n            ")
                        .append(LocaleManager.translate("YoWindow Weather app required to open the landscape."))
                        .append("\n            <br/><a href=\"")
                        .append("https://app-link.example/get").append("\">").append(LocaleManager.translate("Download YoWindow Weather")).append("</a>\n            <br/>\n            <br/><a href=\"").append(landscapeUrl)
                        .append("\">").append(LocaleManager.translate("Landscape file")).append("</a>\n            ").toString()
                    // Strips the margin indentation left by the multi-line HTML block.
                    htmlPrompt = StringMargins.trimMarginIndent(htmlPrompt)

                    val chooseShareAppText = LocaleManager.translate("Share")

                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.putExtra("android.intent.extra.SUBJECT", name)
                    intent.putExtra("android.intent.extra.TEXT", prompt)
                    intent.putExtra("android.intent.extra.HTML_TEXT", htmlPrompt)
                    intent.type = "text/plain"

                    // The extra flag bit is ORed in, so flags already on the intent are kept.
                    intent.flags = intent.flags or 0x10000000

                    val controller = activity.activityResultController
                    val signal = controller.resultSignal as Signal<*>
                    // The result handler subscribes before the chooser launches, so the result is
                    // observed.
                    signal.subscribe(BooleanEventHandler(host, 2))

                    val intent2 = Intent.createChooser(intent, chooseShareAppText)
                    controller.launch(activity, intent2)
                } else {
                    throw IllegalStateException("Required value was null.")
                }
            }
        } else if ("square" == selectedOption) {
            host.captureMode = 1
            // Capture mode is 2 instead of 1 only when DeviceQuirks is enabled and screenMode is
            // 1.
            if (DeviceQuirks.isEnabled() && screenMode == 1) host.captureMode = 2
            host.start()
        } else if ("screenshot" == selectedOption) {
            host.captureMode = 1
            host.start()
        }
    }
}
