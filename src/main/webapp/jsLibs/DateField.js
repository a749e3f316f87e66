// Date fields: the date button opens the calendar dialog (a.jsp?_t=cd in the JSP directory).
// The page settings _jspDir, _configName, _enc, _contextURI and _locale are written by the date
// field renderers; the field's format is the pattern of its date check (_validations).

// Opens the calendar for the named field of the form; the picked date (the dialog's
// returnValue when it closes) is written into the field in its format. minValue and maxValue
// are times in milliseconds; destination, when given, replaces the dialog's URL.
function _ldp(formName, name, minValue, maxValue, destination)
{
  var form = document.forms[formName];
  var field = form ? form.elements[name] : null;
  if (!field)
    return false;
  var pattern = _getDatePattern(formName, name);
  var value = pattern ? _parseDate(field.value, pattern) : null;
  var url = destination ? destination :
              ((window._jspDir ? _jspDir : "") + "a.jsp?_t=cd");
  var params = {value: value ? value.getTime() : null, minValue: minValue, maxValue: maxValue,
                loc: window._locale, enc: window._enc, configName: window._configName,
                contextURI: window._contextURI, tzOffset: new Date().getTimezoneOffset()};
  for (var key in params)
  {
    if ((params[key] != null) && (params[key] != undefined))
      url += ((url.indexOf("?") < 0) ? "?" : "&") + key + "=" + encodeURIComponent(params[key]);
  }
  var win = window.open(url, "_ldp", "width=350,height=370,resizable=yes,scrollbars=yes");
  if (!win)
    return false;
  // Each page of the dialog gets a close that hands its returnValue to the field first
  var timer = setInterval(function()
  {
    try
    {
      if (win.closed)
        clearInterval(timer);
      else if (!win._ldpHooked && (win.document.readyState == "complete"))
      {
        var close = win.close;
        win._ldpHooked = true;
        win.close = function()
        {
          clearInterval(timer);
          var time = win.returnValue;
          if ((time != null) && (time != undefined))
          {
            var date = new Date(time);
            field.value = pattern ? _formatDate(date, pattern) : date.toLocaleDateString();
            if (field.onchange)
              field.onchange();
          }
          close.call(win);
        };
      }
    }
    catch (e)
    {
    }
  }, 100);
  return false;
}

// The pattern of the date check of the form's field, or null
function _getDatePattern(formName, name)
{
  var checks = window._validations ? _validations[formName] : null;
  for (var i = 0; checks && (i < checks.length); i++)
  {
    if ((checks[i][0] == name) && checks[i][2].pattern && (checks[i][2] instanceof _DateValidater))
      return checks[i][2].pattern;
  }
  return null;
}
