<#import "ccp_common.ftl" as ccp>
<@ccp.fileHeader file=apiName + ".h" use="an output compare / PWM"/>

#ifndef _${apiName}_H
#define _${apiName}_H

#include <xc.h>
#include <stdint.h>

<@ccp.prototypes/>
<#if settings.width16 == "true">
void ${prefix}${apiName}_SingleCompare16ValueSet(uint16_t value);
void ${prefix}${apiName}_DualCompareValueSet(uint16_t priVal, uint16_t secVal);
</#if>
<#if settings.width32 == "true">
void ${prefix}${apiName}_SingleCompare32ValueSet(uint32_t value);
</#if>

#endif
