/*
 * Asks for VPN consent and hands the outcome back to the launching activity as its own result. A
 * null intent from VpnService.prepare means consent already exists, so RESULT_OK is returned at
 * once; otherwise the system consent screen runs and its result code is passed through unchanged.
 */
package com.belreren.vpnlib;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import com.belreren.vpnlib.utils.Logger2;
import com.belreren.vpnlib.utils.interfaces.TagProvider;

public final class VpnPermissionActivity extends Activity implements TagProvider {
    public final int requestCode = 11111;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.instance.logDebug(TagProvider.DefaultImpls.getTag(this), "onCreate()");
        super.onCreate(savedInstanceState);

        Intent vpnPrepareIntent = VpnService.prepare(this);

        if (vpnPrepareIntent == null) {
            //VPN permission already granted, skip to result
            setResult(RESULT_OK);
            finish();
        } else {
            startActivityForResult(VpnService.prepare(this), requestCode);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter shadows the field, so this.requestCode is needed here; a result arriving
        // under any other code leaves this activity open.
        if (requestCode == this.requestCode) {
            setResult(resultCode);

            finish();
        }
    }
}
