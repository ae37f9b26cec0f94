// Written from its callers: the dialog request type DaoCallback case 2 casts to (no file of the first commit holds it, and no code builds case 2; only the type is needed).
package dialogs

interface DialogRequest
