// List of values inputs (browser lovInput): the icon opens the LOV window (_LovInputOLW), a
// change validates the field by a partial submit (_LovInputVTF). The page declares _jspDir and
// _configName, _enc, _contextURI (configuration scriptlet); _lovClose submits when the window
// is done. params keys: F form name, N field name, L field id, T transformed name,
// D destination (the LOV page), I onLovInit, S onLovSelect (as onLovValidate: a function the
// rendered call names, or script text).

// The element an event happened on.
function _getInputField(event)
{
  if (!event)
    event = window.event;
  return event ? (event.target || event.srcElement) : null;
}

// Validates the field: blank values (unless doBlank) need nothing, or from the icon open the
// window; onLovValidate may veto; else the form is submitted partially with event lovValidate.
function _LovInputVTF(partialTargets, onLovValidate, field, doBlank, params)
{
  if (!field)
    return true;
  if (!doBlank && !field.value)
    return params ? _LovInputOLW(partialTargets, params) : true;
  if (onLovValidate && (((typeof onLovValidate == "function") ? onLovValidate :
                          new Function("field", onLovValidate)).call(field, field) == false))
    return false;
  _submitPartialChange(field.form, 0,
                       {event: "lovValidate", source: field.name, partialTargets: partialTargets});
  return false;
}

// Opens the LOV window at the destination (with the page's configuration and the field's
// value); onLovInit may veto. The window calls opener._lovClose when a value is chosen.
function _LovInputOLW(partialTargets, params)
{
  if (params.I && (((typeof params.I == "function") ? params.I : new Function(params.I))() == false))
    return false;
  var form = params.F ? document.forms[params.F] : null;
  var field = form ? form.elements[params.T || params.N] : null;
  var url = params.D || "#";
  var values = {configName: window._configName, enc: window._enc, contextURI: window._contextURI,
                searchText: field ? field.value : null, partialTargets: partialTargets || null};
  for (var key in values)
  {
    if ((values[key] != null) && (values[key] != undefined))
      url += ((url.indexOf("?") < 0) ? "?" : "&") + key + "=" + encodeURIComponent(values[key]);
  }
  window._lovField = field;
  window._lovSelect = params.S || null;
  window.open(url, "_lov", "width=450,height=500,resizable=yes,scrollbars=yes");
  return false;
}
