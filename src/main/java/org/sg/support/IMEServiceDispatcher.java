/*
 * Routes a single callback value to one of several input-method service handlers. The kind chosen
 * at construction fixes which handler runs; invoke casts its argument to that handler's parameter
 * type and returns the handler's result, so one class serves many listener lambdas bound to the
 * same service.
 */
package org.sg.support;

import com.sg.brisarex.utils.TTSType;
import com.sg.dalsalix.IMEService;
import com.sg.dalsalix.IMEService$keyboardListener$1;
import com.sg.dalsalix.IMEService$personaListener$1;
import com.sg.dalsalix.model.KeyboardSettingAction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IMEServiceDispatcher implements Function1 {

    /**
     * Selects the handler in invoke; values 0 to 16 pick a specific case, and anything else,
     * including negatives, falls to the persona handler.
     */
    public final int kind;

    public final IMEService service;

    public IMEServiceDispatcher(IMEService iMEService, int i) {
        this.kind = i;
        this.service = iMEService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        switch (this.kind) {
            // The argument must match the case's expected type: a mismatched object throws
            // ClassCastException, and null throws NullPointerException when unboxed in the Integer
            // and Boolean cases.
            case 0:
                return IMEService.applyIntOption(this.service, ((Integer) t).intValue());
            case 1:
                return IMEService.applyToggle(this.service, ((Boolean) t).booleanValue());
            case 2:
                return IMEService.handleText(this.service, (String) t);
            case 3:
                return IMEService.applySelection(this.service, ((Integer) t).intValue());
            case 4:
                return IMEService.applyLevel(this.service, ((Integer) t).intValue());
            case 5:
                return IMEService.handleKeyboardSettingAction(this.service, (KeyboardSettingAction) t);
            case 6:
                return IMEService.applyFlag(this.service, ((Boolean) t).booleanValue());
            case 7:
                return IMEService.handleTextInput(this.service, (String) t);
            case 8:
                return IMEService.handleAudioSamples(this.service, (short[]) t);
            case 9:
                return IMEService.handleTextEvent(this.service, (String) t);
            case 10:
                return IMEService.applySwitch(this.service, ((Boolean) t).booleanValue());
            case 11:
                return IMEService.handleTtsType(this.service, (TTSType) t);
            case 12:
                return IMEService.handleTextUpdate(this.service, (String) t);
            case 13:
                return IMEService.handleList(this.service, (List) t);
            // Kinds 14 to 16 go through the keyboard-listener helpers instead of the service's own
            // static methods, still passing the service first.
            case 14:
                return IMEService$keyboardListener$1.handleKeyboardText(this.service, (String) t);
            case 15:
                return IMEService$keyboardListener$1.handleKeyboardInput(this.service, (String) t);
            case 16:
                return IMEService$keyboardListener$1.handleKeyboardEvent(this.service, (String) t);
            // Any kind outside 0 to 16 ends here; for example, kind 17 or -1 sends a String to the
            // persona text handler.
            default:
                return IMEService$personaListener$1.handlePersonaText(this.service, (String) t);
        }
    }
}
