/*
 * Mutable holder for one ResultData, null until a caller assigns result.
 */
package app.state.holder;

import app.result.ResultData;

public final class ResultHolder {

    public ResultData result;

}
