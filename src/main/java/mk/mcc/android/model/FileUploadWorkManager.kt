/*
 * Declares an empty class with a no-argument constructor and no members.
 */
package mk.mcc.android.model

class FileUploadWorkManager()
