
// --- frame redirect pages (a.jsp?_t=fred) ---

// Keydown handler of the frameset: while _blockReload is set, swallows the reload keys (F5, Ctrl+R).
function _noReload(e)
{
  if (!e)
    e = window.event;
  var key = e.keyCode;
  if (window._blockReload && ((key == 116) || ((key == 82) && e.ctrlKey)))
  {
    if (e.preventDefault)
      e.preventDefault();
    e.returnValue = false;
    return false;
  }
  return true;
}

// Unload handler of the frameset: when the window goes (a dialog closing), calls once the
// handler its opener stored as window._closeHandler with the window and its returnValue.
function _checkUnload(event)
{
  var handler = window._closeHandler;
  if (handler)
  {
    window._closeHandler = null;
    handler(window, window.returnValue);
  }
}

// Grows the top window when the content of frame win does not fit: by the overflow plus
// extraWidth/extraHeight pixels in that direction.
function _sizeWin(win, extraWidth, extraHeight)
{
  var body = win.document.body;
  if (!body)
    return;
  var dw = body.scrollWidth - body.clientWidth;
  var dh = body.scrollHeight - body.clientHeight;
  dw = (dw > 0) ? dw + extraWidth : 0;
  dh = (dh > 0) ? dh + extraHeight : 0;
  if ((dw > 0) || (dh > 0))
    top.resizeBy(dw, dh);
}

// --- forms: submitting and client validation (xhtml FormRenderer, SubmitButtonRenderer) ---

// Submits the form (a form, or its name or index): when doValidate is set, only if its onsubmit
// handler (the checks of _validateForm) allows; the parameters (name: value) go in form fields,
// hidden ones made when missing.
function submitForm(form, doValidate, parameters)
{
  if ((typeof form == "string") || (typeof form == "number"))
    form = document.forms[form];
  if (!form)
    return false;
  if (doValidate && form.onsubmit && (form.onsubmit() == false))
    return false;
  if (parameters)
  {
    for (var name in parameters)
      _setFormValue(form, name, parameters[name]);
  }
  if (window.HTMLFormElement)
    HTMLFormElement.prototype.submit.call(form);
  else
    form.submit();
  return false;
}

// Sets the value of the form's fields of the name, adding a hidden field when there is none.
function _setFormValue(form, name, value)
{
  var element = form.elements[name];
  if (!element)
  {
    element = document.createElement("input");
    element.type = "hidden";
    element.name = name;
    form.appendChild(element);
  }
  if (!element.tagName && element.length)
  {
    for (var i = 0; i < element.length; i++)
      element[i].value = value;
  }
  else
  {
    element.value = value;
  }
}

// Returns the submitted value of the form's field of the name ("" when unchecked or unselected),
// or null when the form has no such field.
function _getFormValue(form, name)
{
  var element = form.elements[name];
  if (!element)
    return null;
  if (!element.tagName && element.length)
  {
    for (var i = 0; i < element.length; i++)
    {
      var e = element[i];
      if (((e.type != "radio") && (e.type != "checkbox")) || e.checked)
        return e.value;
    }
    return "";
  }
  if ((element.type == "radio") || (element.type == "checkbox"))
    return element.checked ? element.value : "";
  return element.value;
}

// The checks of each form: [field name, skip blank values, validator, label]
var _validations = new Object();

function _addValidations(formName, checks)
{
  _validations[formName] = (_validations[formName] || []).concat(checks);
}

// Runs the form's checks; on errors, shows their messages, focuses the first field in error and
// returns false.
function _validateForm(form)
{
  var checks = _validations[form.name];
  if (!checks)
    return true;
  var errors = [];
  var first = null;
  for (var i = 0; i < checks.length; i++)
  {
    var check = checks[i];
    var value = _getFormValue(form, check[0]);
    if ((value == null) || (check[1] && (value == "")))
      continue;
    var error = check[2].validate(value, check[3]);
    if (error)
    {
      errors[errors.length] = error;
      if (first == null)
        first = form.elements[check[0]];
    }
  }
  if (errors.length == 0)
    return true;
  alert(errors.join("\n"));
  if (first && !first.tagName && first.length)
    first = first[0];
  if (first && first.focus)
    first.focus();
  return false;
}

// The message format with %value%/{value} and %label%/{label} replaced
function _validaterMessage(format, value, label)
{
  return format.replace(/%value%|\{value\}/g, function() { return value; })
               .replace(/%label%|\{label\}/g, function() { return label; });
}

function _NonEmptyValidater(message)
{
  this.message = message;
}
_NonEmptyValidater.prototype.validate = function(value, label)
{
  return /\S/.test(value) ? null : _validaterMessage(this.message, value, label);
};

function _RegExpValidater(pattern, message)
{
  this.pattern = new RegExp("^(?:" + pattern + ")$");
  this.message = message;
}
_RegExpValidater.prototype.validate = function(value, label)
{
  return this.pattern.test(value) ? null : _validaterMessage(this.message, value, label);
};

// Messages: not a number, too many integer digits, too many fraction digits, too large, too small
function _DecimalValidater(maxPrecision, maxScale, maxValue, minValue, messages)
{
  this.maxPrecision = maxPrecision;
  this.maxScale = maxScale;
  this.maxValue = maxValue;
  this.minValue = minValue;
  this.messages = messages;
}
_DecimalValidater.prototype.validate = function(value, label)
{
  var v = value.replace(/^\s+|\s+$/g, "");
  var error = -1;
  if (!/^[-+]?(\d+\.?\d*|\.\d+)$/.test(v))
    error = 0;
  else
  {
    var parts = v.replace(/^[-+]/, "").split(".");
    var integerDigits = parts[0].replace(/^0+/, "").length;
    var fractionDigits = (parts.length > 1) ? parts[1].length : 0;
    var number = parseFloat(v);
    if ((this.maxScale >= 0) && (fractionDigits > this.maxScale))
      error = 2;
    else if ((this.maxPrecision >= 0) &&
             (integerDigits > this.maxPrecision - Math.max(this.maxScale, 0)))
      error = 1;
    else if ((this.maxValue != null) && (number > this.maxValue))
      error = 3;
    else if ((this.minValue != null) && (number < this.minValue))
      error = 4;
  }
  return (error < 0) ? null : _validaterMessage(this.messages[error], value, label);
};

// kind: "utf8" counts UTF-8 bytes, "single" a byte per character, "double" two per non-ASCII one
function _ByteLengthValidater(maximumBytes, kind, message)
{
  this.maximumBytes = maximumBytes;
  this.kind = kind;
  this.message = message;
}
_ByteLengthValidater.prototype.validate = function(value, label)
{
  var bytes = 0;
  for (var i = 0; i < value.length; i++)
  {
    var c = value.charCodeAt(i);
    if (this.kind == "single")
      bytes += 1;
    else if (this.kind == "double")
      bytes += (c < 128) ? 1 : 2;
    else if ((c >= 0xd800) && (c < 0xdc00))
    {
      bytes += 4;
      i++;
    }
    else
      bytes += (c < 0x80) ? 1 : (c < 0x800) ? 2 : 3;
  }
  return (bytes <= this.maximumBytes) ? null : _validaterMessage(this.message, value, label);
};

function _DateValidater(pattern, message)
{
  this.pattern = pattern;
  this.message = message;
}
_DateValidater.prototype.validate = function(value, label)
{
  return _parseDate(value, this.pattern) ? null : _validaterMessage(this.message, value, label);
};

// --- dates in SimpleDateFormat patterns (y M d H h k K m s S a E, quoted text) ---

var _dateMonths = ["January", "February", "March", "April", "May", "June", "July",
                   "August", "September", "October", "November", "December"];
var _dateDays = ["Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"];

// Splits the pattern into fields {c: letter, n: count} and texts {t: text}
function _datePatternParts(pattern)
{
  var parts = [];
  var i = 0;
  while (i < pattern.length)
  {
    var c = pattern.charAt(i);
    var j = i + 1;
    if (c == "'")
    {
      j = pattern.indexOf("'", i + 1);
      if (j < 0)
        j = pattern.length;
      parts[parts.length] = {t: (j == i + 1) ? "'" : pattern.substring(i + 1, j)};
      j++;
    }
    else if (/[A-Za-z]/.test(c))
    {
      while ((j < pattern.length) && (pattern.charAt(j) == c))
        j++;
      parts[parts.length] = {c: c, n: j - i};
    }
    else
    {
      parts[parts.length] = {t: c};
    }
    i = j;
  }
  return parts;
}

function _datePad(number, length)
{
  var s = "" + number;
  while (s.length < length)
    s = "0" + s;
  return s;
}

function _formatDate(date, pattern)
{
  var parts = _datePatternParts(pattern);
  var s = "";
  for (var i = 0; i < parts.length; i++)
  {
    var p = parts[i];
    var h = date.getHours();
    switch (p.c)
    {
      case undefined: s += p.t; break;
      case "y": s += (p.n == 2) ? _datePad(date.getFullYear() % 100, 2) :
                                  _datePad(date.getFullYear(), p.n); break;
      case "M": s += (p.n >= 4) ? _dateMonths[date.getMonth()] :
                     (p.n == 3) ? _dateMonths[date.getMonth()].substring(0, 3) :
                                  _datePad(date.getMonth() + 1, p.n); break;
      case "d": s += _datePad(date.getDate(), p.n); break;
      case "E": s += (p.n >= 4) ? _dateDays[date.getDay()] :
                                  _dateDays[date.getDay()].substring(0, 3); break;
      case "H": s += _datePad(h, p.n); break;
      case "k": s += _datePad(h ? h : 24, p.n); break;
      case "K": s += _datePad(h % 12, p.n); break;
      case "h": s += _datePad((h % 12) ? (h % 12) : 12, p.n); break;
      case "m": s += _datePad(date.getMinutes(), p.n); break;
      case "s": s += _datePad(date.getSeconds(), p.n); break;
      case "S": s += _datePad(date.getMilliseconds(), p.n); break;
      case "a": s += (h < 12) ? "AM" : "PM"; break;
      default: s += p.t ? p.t : "";
    }
  }
  return s;
}

// Returns the Date the text holds in the pattern, or null when it holds none
function _parseDate(text, pattern)
{
  var parts = _datePatternParts(pattern);
  var f = {y: 1970, M: 0, d: 1, H: 0, m: 0, s: 0, S: 0, pm: -1};
  var pos = 0;
  text = text.replace(/^\s+|\s+$/g, "");
  for (var i = 0; i < parts.length; i++)
  {
    var p = parts[i];
    var rest = text.substring(pos);
    if (p.c == undefined)
    {
      if (rest.substring(0, p.t.length).toLowerCase() != p.t.toLowerCase())
        return null;
      pos += p.t.length;
      continue;
    }
    if (((p.c == "M") && (p.n >= 3)) || (p.c == "E") || (p.c == "a"))
    {
      var names = (p.c == "M") ? _dateMonths : (p.c == "E") ? _dateDays : ["AM", "PM"];
      var found = -1;
      for (var k = 0; (k < names.length) && (found < 0); k++)
      {
        var name = names[k].toLowerCase();
        var lower = rest.toLowerCase();
        if (lower.indexOf(name) == 0)
          found = k, pos += name.length;
        else if ((p.c != "a") && (lower.indexOf(name.substring(0, 3)) == 0))
          found = k, pos += 3;
      }
      if (found < 0)
        return null;
      if (p.c == "M")
        f.M = found;
      else if (p.c == "a")
        f.pm = found;
      continue;
    }
    var next = parts[i + 1];
    var digits = ((next != undefined) && (next.c != undefined)) ? p.n : 9;
    var match = new RegExp("^\\d{1," + digits + "}").exec(rest);
    if (!match)
      return null;
    pos += match[0].length;
    var n = parseInt(match[0], 10);
    switch (p.c)
    {
      case "y":
        if ((p.n <= 2) && (match[0].length <= 2))
          n += (n + 2000 > new Date().getFullYear() + 20) ? 1900 : 2000;
        f.y = n; break;
      case "M": f.M = n - 1; break;
      case "d": f.d = n; break;
      case "H": case "k": f.H = (n == 24) ? 0 : n; break;
      case "h": case "K": f.H = n % 12; break;
      case "m": f.m = n; break;
      case "s": f.s = n; break;
      case "S": f.S = n; break;
      default: return null;
    }
  }
  if (pos != text.length)
    return null;
  if (f.pm == 1)
    f.H += 12;
  var date = new Date(f.y, f.M, f.d, f.H, f.m, f.s, f.S);
  if ((date.getFullYear() != f.y) || (date.getMonth() != f.M) || (date.getDate() != f.d) ||
      (date.getHours() != f.H) || (date.getMinutes() != f.m) || (date.getSeconds() != f.s))
    return null;
  return date;
}

// --- partial page rendering (browser look and feel: hideShow, processing, lovInput) ---

// Submits the form like submitForm, with partial=true, into a hidden frame; the partial response
// that comes back there calls _partialChange.
function _submitPartialChange(form, doValidate, parameters)
{
  if ((typeof form == "string") || (typeof form == "number"))
    form = document.forms[form];
  if (!form)
    return false;
  if (!parameters)
    parameters = new Object();
  parameters.partial = "true";
  var target = form.target;
  form.target = _getPartialFrame().name;
  submitForm(form, doValidate, parameters);
  form.target = target;
  return false;
}

// Loads the partial response of the URL (with partial=true) into the hidden frame.
function _firePartialChange(url)
{
  if (url.indexOf("partial=") < 0)
    url += ((url.indexOf("?") < 0) ? "?" : "&") + "partial=true";
  _getPartialFrame().src = url;
  return false;
}

// The hidden frame partial responses load into.
function _getPartialFrame()
{
  var frame = document.getElementById("_pprIFrame");
  if (!frame)
  {
    frame = document.createElement("iframe");
    frame.id = frame.name = "_pprIFrame";
    frame.style.display = "none";
    document.body.appendChild(frame);
  }
  return frame;
}

// Onload of a partial response (root id): each element of it with an id replaces the parent
// page's element of that id.
function _partialChange(id)
{
  if (window.parent == window)
    return;
  var doc = window.parent.document;
  var walk = function(node)
  {
    for (var child = node.firstElementChild; child; child = child.nextElementSibling)
    {
      var target = child.id ? doc.getElementById(child.id) : null;
      if (target)
        target.outerHTML = child.outerHTML;
      else
        walk(child);
    }
  };
  walk(document.body);
}

// --- tree selection (data/tree ClientStateTreeDataProxy: kept per tree source, sent on expand) ---
var _selections = new Object();

function _setSelection(source, selection)
{
  _selections[source] = selection;
}

function _getSelection(source)
{
  return _selections[source];
}
