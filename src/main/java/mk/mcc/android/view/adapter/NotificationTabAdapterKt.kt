package mk.mcc.android.view.adapter
