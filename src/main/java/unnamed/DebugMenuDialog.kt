/*
 * Builds a debug menu as a list dialog, plus a one-line text dialog for editing server names, both
 * hosted by the fragment's main fragment. The menu entries sit in a DisposableList view model
 * taken from the main fragment's ViewModelStore. Each entry is a LabeledText pairing a visible
 * title with a short id such as "server" or "mapServer", the same ids showInputDialog accepts. The
 * menu dialog is built once and cached in dialog. showInputDialog fills its field from the current
 * value for the given id and hands the EditText to DialogButtonListener for the OK button.
 */
package unnamed

import android.app.AlertDialog
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ListView
import rs.core.MpLogger
import yo.app.R
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.options.DebugOptions

class DebugMenuDialog(val fragment: HostFragment) {

    /**
     * Null until the first showDebugMenu call. Once set, the menu is never rebuilt, so every entry
     * condition is checked only on that first opening.
     */
    var dialog: AlertDialog? = null
    val viewModel: DisposableList

    init {
        val viewModelStore = fragment.mainFragment.viewModelStore
        val factory = fragment.mainFragment.defaultViewModelProviderFactory
        val creationExtras = fragment.mainFragment.defaultViewModelCreationExtras

        val modelClass = DisposableList::class
        // The qualifiedName check throws only for local or anonymous classes, and DisposableList
        // is a named class.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // Looks the view model up under the same "DefaultKey:" + class-name key that
        // ViewModelProvider's plain get uses. Any default lookup of DisposableList in the main
        // fragment's store therefore returns this same instance.
        viewModel = androidx.lifecycle.ViewModelProvider(viewModelStore, factory, creationExtras).get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            DisposableList::class.java
        )
    }

    fun showInputDialog(id: String, title: String) {
        val hostActivity = getHostActivity()

        val dialogBuilder = AlertDialog.Builder(hostActivity.getActivityContext()).apply {
            setTitle(title)
        }

        val editText = EditText(getHostActivity().getActivityContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT
        }

        // Any id other than "server" or "mapServer" throws, so callers may pass only those two.
        val text = when (id) {
            "server" -> {
                // Shows the override server name if one is set, otherwise the configured one.
                ServerOverrideHolder.overrideServerName ?: ServerConfig.serverName
            }

            "mapServer" -> {
                DebugOptions.mapServerName ?: run {
                    var url = YoModel.remoteConfig.buildRadarBaseUrl()

                    val pattern = "://"
                    var indexOf = url.indexOf(pattern)
                    if (indexOf != -1) {
                        url = url.substring(indexOf + pattern.length)
                    }

                    // If the locale marker is absent, the whole remainder after the scheme is
                    // kept.
                    val indexOf2 = url.indexOf("." + StoreFeatures.getCurrentLocale())
                    if (indexOf2 != -1) {
                        url = url.substring(0, indexOf2)
                    }

                    url
                }

            }

            else -> {
                throw IllegalStateException("Unexpected id=$id")
            }
        }

        editText.setText(text)
        dialogBuilder.setView(editText)

        dialogBuilder.setPositiveButton("OK", DialogButtonListener(2, id, this, editText))

        dialogBuilder.setNegativeButton(LocaleManager.translate("Cancel"), DialogClickListener4(1))

        val inputDialog = dialogBuilder.create()

        // The window exists once create() has run. A null window throws here rather than showing a
        // dialog without the keyboard.
        inputDialog.window?.apply {
            // Bring up the keyboard together with the dialog
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        } ?: throw IllegalStateException("Required value was null.")

        inputDialog.show()

        // The listener is attached after show() and before requestFocus(), so the focus gain
        // caused by the next line reaches FocusChangeHandler.
        editText.onFocusChangeListener = FocusChangeHandler(this, 2)

        editText.requestFocus()
    }

    /**
     * Returns the main fragment's window controller. In this class it is used only for its
     * activity context when building the input dialog.
     */
    fun getHostActivity(): AdsBannerDelegate {
        return fragment.mainFragment.getWindowController()
    }

    fun showDebugMenu() {
        var debugDialog = dialog

        if (debugDialog == null) {
            val context = fragment.mainFragment.requireContext()
            val systemService = context.getSystemService("layout_inflater")
            val findViewById = (systemService as LayoutInflater)
                .inflate(R.layout.alert_list, null)

            // The view model's list is shared beyond this dialog, so it is cleared first. Without
            // that, a later DebugMenuDialog on the same store would append every entry a second
            // time.
            val list = viewModel.items
            list.clear()
            list.addAll(
                listOf(
                    LabeledText().apply {
                        title = "Test 2"
                        subtitle = "test2"
                    },
                    LabeledText().apply {
                        title = "Dump Sprite Tree"
                        subtitle = "dumpSpriteTree"
                    },
                )
            )

            list.addAll(
                listOf(
                    LabeledText().apply {
                        title = "Open ad Inspector"
                        subtitle = "openAdInspector"
                    },
                    LabeledText().apply {
                        title = "Dump Device info"
                        subtitle = "dumpDeviceInfo"
                    },
                    LabeledText().apply {
                        title = "Dump Options"
                        subtitle = "dumpOptions"
                    },
                    LabeledText().apply {
                        title = "Call garbage collector"
                        subtitle = "gc"
                    },
                    LabeledText().apply {
                        title = "Clean landscape cache"
                        subtitle = "cleanLandscapeCache"
                    },
                    LabeledText().apply {
                        title = "Check showcase updates"
                        subtitle = "checkShowcaseUpdates"
                    }
                )
            )

            // Entries inserted by index shift everything after them, so the order of these blocks
            // sets the menu order. With both flags on, the menu starts with YoServer, Map server,
            // Root domain, Test crash, then Test 2.
            if (AnalyticsAsserts.assertsEnabled) {
                list.add(
                    0,
                    LabeledText().apply {
                        title = "YoServer"
                        subtitle = "server"
                    }
                )
                list.add(
                    1,
                    LabeledText().apply {
                        title = "Map server"
                        subtitle = "mapServer"
                    }
                )
            }

            // With asserts off, indexes 2 and 3 fall between "Dump Sprite Tree" and "Open ad
            // Inspector". The list already holds eight entries, so both indexes are valid.
            if (MpLogger.INSTANCE.rd) {
                list.add(
                    2,
                    LabeledText().apply {
                        title = "Root domain"
                        subtitle = "rootDomain"
                    }
                )

                list.add(
                    3,
                    LabeledText().apply {
                        title = "Test crash"
                        subtitle = "testCrash"
                    }
                )
            }

            // Inserted last and at index 0, so "Discard unlimited" heads the menu whenever it is
            // present.
            if (StoreFeatures.isFreeLicense() &&
                (YoModel.licenseManager.isUnlimited() || YoModel.licenseManager.isTrial())
            ) {
                list.add(
                    0,
                    LabeledText().apply {
                        title = "Discard unlimited"
                        subtitle = "discardUnlimited"
                    }
                )
            }

            // These entries are appended at the end, with the legacy organizer entry last when
            // available.
            if (MpLogger.INSTANCE.rd) {
                list.addAll(listOf(
                    LabeledText().apply {
                        title = "Temperature leap notification"
                        subtitle = "temperatureLeapNotification"
                    },
                    LabeledText().apply {
                        title = "Rain notification"
                        subtitle = "rainNotification"
                    },
                    LabeledText().apply {
                        title = "TimeSwipeTutorial"
                        subtitle = "timeSwipeTutorial"
                    }
                ))

                if (DeviceQuirks.legacyOrganizerAvailable) {
                    list.add(
                        LabeledText().apply {
                            title = "Old landscape organizer"
                            subtitle = "oldLandscapeOrganizer"
                        }
                    )
                }
            }

            val dialogBuilder = AlertDialog.Builder(context)

            dialogBuilder.setView(findViewById)
            val debugDialog0 = dialogBuilder.create()

            // findViewById holds the inflated root layout. The ListView inside it is found by
            // R.id.list.
            val listView = findViewById.findViewById<View>(R.id.list) as ListView

            // map and toTypedArray copy the entries into a new array. Later changes to the view
            // model's list do not reach the adapter.
            val arrayAdapter = ChoiceArrayAdapter(context, list.map { it as LabeledText }.toTypedArray())

            listView.adapter = arrayAdapter
            listView.onItemClickListener = DebugMenuClickListener(listView, this, debugDialog0, fragment.mainFragment)

            this.dialog = debugDialog0

            debugDialog = debugDialog0
        }
        debugDialog?.show()
    }
}
