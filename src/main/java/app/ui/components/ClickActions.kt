package app.ui.components

// One-method callbacks of the shared views and dialogs. DismissHandler implements them all: its
// onDismiss runs the wrapped action.

interface PrimaryAction { fun onDismiss() }

interface IconButtonListener { fun onDismiss() }

interface LinkAction { fun onDismiss() }

interface OnClickHandler { fun onDismiss() }

interface BottomReachedListener { fun onDismiss() }

interface FetchResultUseCase { fun onDismiss() }

interface AuthServiceHolder { fun onDismiss() }

interface ConsumerFactory { fun onDismiss() }

interface AuthResultViewModel { fun onDismiss() }

interface AgreementsRepository { fun onDismiss() }

interface PlacesClient2 { fun onDismiss() }

/** Told of a checked-state change (the new value, a Boolean for check boxes). */
interface CheckChangeCallback { fun onSuccess(value: Any?) }
